package app.dashboard.graph

import app.chart.ChartMarker

/**
 * UI Model for a single Y-axis tick of a graph.
 * @param position Position of the tick in the graph
 * @param label Label for the Y-axis tick
 * @param isDefaultLine Whether the tick is the default line of the graph
 */
data class GraphYTickUIModel(
    val position: ChartMarker,
    val label: String,
    val isDefaultLine: Boolean,
)
