/*
 * Calls DashboardOffers.DashboardSection again with the modifier, change flags and default mask
 * captured at creation, using the composer it is invoked with.
 */
package nl.fennotec.app.dashboard.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DashboardSectionContent implements Function2 {
    public final int $$changed;
    /**
     * Passed unchanged as the last argument of DashboardSection.
     */
    public final int $$default;
    public final Modifier $modifier;

    public DashboardSectionContent(Modifier modifier, int changed, int defaults) {
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // OR with 1 sets the lowest bit of the captured flags, so 6 becomes 7, and the result
        // passes through a_2.o. The changed value given to invoke is not used.
        int updatedChanged = androidx.compose.foundation.a_2.o(this.$$changed | 1);
        DashboardOffers.DashboardSection(this.$modifier, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
