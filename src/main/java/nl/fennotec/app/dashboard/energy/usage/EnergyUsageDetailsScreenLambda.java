/*
 * Holds a modifier and two integer flags so that invoke can call EnergyComparisonLoading again
 * with the composer it is given, and then return Unit.
 */
package nl.fennotec.app.dashboard.energy.usage;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import oi.p_2;

public final class EnergyUsageDetailsScreenLambda implements p_2 {
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public EnergyUsageDetailsScreenLambda(Modifier modifier, int changed, int flags) {
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedRaw) {
        androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) composer;
        // The second argument is unboxed but not used; the stored changed value is passed on
        // instead, with its lowest bit set by the OR with 1.
        int ignored = ((Integer) changedRaw).intValue();
        EnergyUsageDetailsScreenKtKt.EnergyComparisonLoading(
                modifier, cmp, androidx.compose.foundation.a_2.o(changed | 1), flags);
        return Unit.INSTANCE;
    }
}
