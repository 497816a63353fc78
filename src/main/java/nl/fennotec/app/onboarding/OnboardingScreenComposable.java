/*
 * A Compose callback that calls OnboardingScreenKt.InsightList with the modifier and the two flag
 * values it captured when it was created.
 */
package nl.fennotec.app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.Function2;

public final class OnboardingScreenComposable implements Function2<Composer, Integer, Unit> {
  public final Modifier modifier;

    public final int changed;

    public final int defaultFlags;

    public OnboardingScreenComposable(Modifier modifier, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Unit invoke(final Composer p0, final Integer p1) {
        // The Integer argument is not used; the stored changed bits go through a_2.o with their
        // lowest bit set, and defaultFlags passes through unchanged.
        OnboardingScreenKt.InsightList(
                modifier,
                p0,
                    androidx.compose.foundation.a_2.o(this.changed | 1),
                defaultFlags);
        return Unit.INSTANCE;
    }
}
