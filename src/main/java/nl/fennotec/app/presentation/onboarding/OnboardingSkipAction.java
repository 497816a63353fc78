/*
 * Skipping ends onboarding the same way finishing does: it calls onFinished on the given
 * OnboardingView and returns Unit.
 */
package nl.fennotec.app.presentation.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingSkipAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((OnboardingView) obj).onFinished();
        return Unit.INSTANCE;
    }
}
