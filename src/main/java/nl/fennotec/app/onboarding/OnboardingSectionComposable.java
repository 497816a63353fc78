/*
 * A Compose callback that calls OnboardingScreenKt.InsightItem for one item, using the index,
 * count, modifier and flag values captured when it was built.
 */
package nl.fennotec.app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.Function2;

public final class OnboardingSectionComposable implements Function2<Composer, Integer, Unit> {
  public final int index;

    public final int count;

  public final Modifier modifier;

    public final int changed;

    public final int defaultFlags;

    public OnboardingSectionComposable(int index,
                                int count,
                                Modifier modifier,
                                int changed,
                                int defaultFlags) {
        this.index = index;
        this.count = count;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Unit invoke(final Composer p0, final Integer p1) {
        // The Integer argument is ignored; the stored changed bits get their lowest bit set and
        // pass through a_2.o, while index, count, modifier and defaultFlags go in unchanged.
        OnboardingScreenKt.InsightItem(
                index, count, modifier, p0, androidx.compose.foundation.a_2.o(this.changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
