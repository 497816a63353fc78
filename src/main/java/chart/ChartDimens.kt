package chart

import app.chart.draw.LayoutDimensions

/** Sizes of the energy charts. */
object ChartDimens {
    /** The height of a graph's bars area, as the other energy graphs draw it. */
    val height get() = LayoutDimensions.heightDp
}
