package nl.fennotec.app.dashboard.energy.usage;

import androidx.compose.ui.f_2;

import ei.q_2;

import oi.p_2;

/**
 * Restart lambda that calls EnergyUsagePlaceholder again with the arguments it captured.
 */
public final class EnergyUsageDetailsScreenLambda implements p_2 {
    public final f_2 modifier;
    public final int changed;
    public final int flags;

    public EnergyUsageDetailsScreenLambda(f_2 modifier, int changed, int flags) {
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedRaw) {
        androidx.compose.runtime.i_2 cmp = (androidx.compose.runtime.i_2) composer;
        // The incoming changed argument is unboxed and then dropped; only the captured changed
        // value is passed on.
        int ignored = ((Integer) changedRaw).intValue();
        EnergyUsageDetailsScreenKt.EnergyUsagePlaceholder(
                modifier, cmp, androidx.compose.foundation.a_2.o(changed | 1), flags);
        return q_2.a;
    }
}
