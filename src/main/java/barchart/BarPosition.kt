package barchart

/**
 * A bar of the dynamic-plan charts on the value axis, each end as a fraction of the bar area's
 * height: [size] is where the bar starts, [marker] where it ends. An offset bar ([hasOffset]) is
 * measured from the zero line instead of the top of the bar area; a negative bar ([isNegative])
 * runs down from the zero line.
 */
data class BarPosition(
    val size: Marker,
    val marker: Marker,
    val hasOffset: Boolean,
    val isNegative: Boolean,
) {
    /** One end of a bar: its place on the value axis as a fraction of the axis' height. */
    data class Marker(val value: Float)
}
