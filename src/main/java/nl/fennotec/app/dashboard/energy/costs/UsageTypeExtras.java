/*
 * Reads the usage details intent's "has_production" extra as a Boolean and its "selected_type"
 * extra as an EnergyUsageTypeUIModel; these are the same keys the dashboard holder writes.
 */
package nl.fennotec.app.dashboard.energy.costs;

import android.content.Intent;

import java.io.Serializable;

import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel;

public final class UsageTypeExtras {
    public static Serializable getHasProduction(Intent intent) {
        return intent.getSerializableExtra("has_production", Boolean.class);
    }

    public static Serializable getSelectedType(Intent intent) {
        return intent.getSerializableExtra("selected_type", EnergyUsageTypeUIModel.class);
    }
}
