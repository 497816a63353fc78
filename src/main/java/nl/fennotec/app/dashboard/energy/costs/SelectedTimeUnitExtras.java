/*
 * Reads the "selected_time_unit" extra as an EnergyOverviewTimeUnit; when opening usage details,
 * the dashboard holder always writes Daily under this key.
 */
package nl.fennotec.app.dashboard.energy.costs;

import android.content.Intent;

import java.io.Serializable;

import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit;

public final class SelectedTimeUnitExtras {
    public static Serializable getSelectedTimeUnit(Intent intent) {
        return intent.getSerializableExtra("selected_time_unit", EnergyOverviewTimeUnit.class);
    }
}
