/*
 * Calls PreStartMessage again with the modifier and the two masks captured at construction. The
 * default mask is forwarded unchanged, and the changed mask has its lowest bit forced on, for
 * example 8 | 1 = 9. The incoming change argument is only cast and plays no part in the call.
 */
package nl.fennotec.app.dashboard.energy.tariffs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TariffsContent implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public TariffsContent(Modifier modifier, int changed, int defaultMask) {
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        TariffsDashboardKt.PreStartMessage(
                this.$modifier, composer, androidx.compose.foundation.a_2.o(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
