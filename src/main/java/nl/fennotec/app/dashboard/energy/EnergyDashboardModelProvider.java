/*
 * Gives a fresh AllocationBottomSheetState on each invocation, so callers never share an instance.
 */
package nl.fennotec.app.dashboard.energy;

import allocation.AllocationBottomSheetState;

import kotlin.jvm.functions.Function0;

public final class EnergyDashboardModelProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new AllocationBottomSheetState();
    }
}
