/*
 * Compares two Gas entries on whether each type is anything other than LastYearGasUsage. Both
 * flags go to a shared helper, and its result is returned.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage;

import java.util.Comparator;

import app.energy.pricing.Gas;

import nl.fennotec.app.domain.product.energy.comparison.model.EnergyGasHouseHoldComparisonType;

public final class GasUsageTypeComparator<T> implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		// Non-Gas arguments make the casts throw ClassCastException.
		return androidx.compose.foundation.a_2.f(((Gas) first).getType() != EnergyGasHouseHoldComparisonType.LastYearGasUsage, ((Gas) second).getType() != EnergyGasHouseHoldComparisonType.LastYearGasUsage);
	}
}
