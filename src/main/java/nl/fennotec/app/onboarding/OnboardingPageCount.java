/*
 * Returns, on each call, the number of OnboardingPage entries, read as the size of their entries
 * collection.
 */
package nl.fennotec.app.onboarding;

import functions.Function0;

import kotlin.collections.AbstractCollection;

public final class OnboardingPageCount implements Function0<Integer> {

    @Override
    public final Integer invoke() {
        return ((AbstractCollection) OnboardingPage.getEntries()).size();
    }
}
