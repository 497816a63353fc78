/*
 * Compares two Gas entries by their getUsage values through a shared helper and returns its
 * result.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage;

import java.util.Comparator;

import app.energy.pricing.Gas;

public final class GasValueComparator<T> implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		return androidx.compose.foundation.a_2.f(((Gas) first).getUsage(), ((Gas) second).getUsage());
	}
}
