/*
 * Compares two Electricity entries on one flag each: whether the type is anything other than
 * LastYearElectricityUsage. Both flags go to a shared helper, and its result is returned.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage;

import java.util.Comparator;

import app.energy.pricing.Electricity;

import nl.fennotec.app.domain.product.energy.comparison.model.EnergyElectricityHouseHoldComparisonType;

public final class ElectricityUsageTypeComparator<T> implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		// Both arguments are cast to Electricity, so sorting a list that holds any other type
		// throws ClassCastException.
		return androidx.compose.foundation.a_2.f(((Electricity) first).getType() != EnergyElectricityHouseHoldComparisonType.LastYearElectricityUsage, ((Electricity) second).getType() != EnergyElectricityHouseHoldComparisonType.LastYearElectricityUsage);
	}
}
