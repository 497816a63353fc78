package app.chart.draw

import androidx.compose.ui.unit.dp

/** The sizes of the energy graphs' drawing area. */
object LayoutDimensions {
    /** The height of a graph's bars area. */
    val heightDp = 160.dp
}
