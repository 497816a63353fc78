/*
 * Calls PlaceholderCard again with the modifier and masks captured at construction. The default
 * mask is forwarded as is, and the changed mask has its lowest bit set, for example 0 | 1 = 1. The
 * incoming change argument is cast but not used for the call.
 */
package nl.fennotec.app.dashboard.energy.free.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TelnoRaDetailsLambda implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public TelnoRaDetailsLambda(Modifier modifier, int changed, int defaultMask) {
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        TelnoRaDetailsScreenKt.PlaceholderCard(
                this.$modifier, composer, androidx.compose.foundation.a_2.o(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
