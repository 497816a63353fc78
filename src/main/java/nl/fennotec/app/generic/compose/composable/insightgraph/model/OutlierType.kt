/*
 * Two constants, one per graph end; they carry no data.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph.model

/** The end of the graph at which a bar is cut off as an outlier. */
enum class OutlierType {
    Top,
    Bottom,
}
