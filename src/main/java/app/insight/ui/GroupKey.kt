package app.insight.ui

/**
 * Key used for grouping items by year and month.
 *
 * Example:
 * ```
 * val groupKey = GroupKey(year = 2025, month = 1) // January 2025
 * val groupKeyYearly = GroupKey(year = 2025, month = null) // Whole year 2025
 * ```
 *
 * @property year The year of the group.
 * @property month The month of the group, or `null` if grouping is only by year.
 */
data class GroupKey(
    val year: Int,
    val month: Int?,
)
