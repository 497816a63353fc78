/*
 * Calls AdviceInformationLayout again with the enabled flag, modifier and masks captured at
 * construction. The incoming change argument is only cast, and the mask passed on comes from the
 * captured value instead.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdviceInfoComposable implements Function2 {
    public final boolean $enabled;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public AdviceInfoComposable(boolean enabled, Modifier modifier, int changed, int defaultMask) {
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AdviceInformationKt.AdviceInformationLayout(
                this.$enabled,
                this.$modifier,
                composer,
                androidx.compose.foundation.a_2.o(this.$$changed | 1),
                this.$$default);
        return Unit.INSTANCE;
    }
}
