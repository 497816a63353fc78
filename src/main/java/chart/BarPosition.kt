package chart

/**
 * A bar of the insight graphs on the value axis, each end as a fraction of the bar area's height:
 * the bar runs from [point] to [marker]. [isTop] and [isBottom] mark a bar cut off as an outlier
 * above or below the graph's range, which leaves room for the outlier's zigzag at that end.
 */
data class BarPosition(
    val point: Marker,
    val marker: Marker,
    val isTop: Boolean,
    val isBottom: Boolean,
) {
    /** One end of a bar: its place on the value axis as a fraction of the axis' height. */
    data class Marker(val value: Float)
}
