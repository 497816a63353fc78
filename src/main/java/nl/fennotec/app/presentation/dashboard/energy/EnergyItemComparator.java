/*
 * Orders usage items by their sort keys, handing the comparison of the two keys to a_2.f.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import energy4.UsageItem;

import java.util.Comparator;

public final class EnergyItemComparator<T> implements Comparator<UsageItem> {
    @Override
    public final int compare(final UsageItem first, final UsageItem second) {
        return androidx.compose.foundation.a_2.f(first.getSortKey(), second.getSortKey());
    }
}
