/*
 * Compares usage items by date, so sorting puts the oldest first; items with equal dates compare
 * as equal.
 */
package app.energy3

import energy4.UsageItem

/** Orders chart items by ascending date. */
class DateComparator<T : UsageItem> : Comparator<T> {
    override fun compare(first: T, second: T): Int = first.date.compareTo(second.date)
}
