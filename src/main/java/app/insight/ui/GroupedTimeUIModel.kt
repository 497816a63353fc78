/*
 * Holds the selectable time ranges and the selected one, which may be null.
 */
package app.insight.ui

data class GroupedTimeUIModel(
    val rangeItems: List<RangeItem>,
    val selectedItem: RangeItem?,
)
