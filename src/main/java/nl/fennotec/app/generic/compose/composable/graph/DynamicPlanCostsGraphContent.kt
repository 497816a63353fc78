/*
 * Builds a composable lambda that, when invoked in a composition, calls DynamicPlanCostsGraphXAxis
 * with every argument passed through unchanged and by name. The arguments are captured when the
 * factory is called, so changed data or layout requires building a new lambda. The nullable
 * yAxisContent is forwarded as is.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import collections.BankItemList
import app.dashboard.graph.CostsGraphXTickUIModel
import app.chart2.BarChartLayout
import app.chart2.YAxisConfig
import app.chart2.YAxisLayout

fun DynamicPlanCostsGraphContent(

    width: Float,
    height: Float,
    xAxisItems: BankItemList<String>,
    yAxisItems: BankItemList<String>,
    title: String,
    modifier: Modifier,
    showMarkers: Boolean,
    costsState: CostsGraphXTickUIModel,
    yAxisContent: ((Int) -> Unit)?,
    yAxisConfig: YAxisConfig,
    yAxisState: YAxisLayout,
    costsGraphState: BarChartLayout
): @Composable () -> Unit = {
    DynamicPlanCostsGraphXAxis(
        width = width,
        height = height,
        xAxisItems = xAxisItems,
        yAxisItems = yAxisItems,
        title = title,
        modifier = modifier,
        showMarkers = showMarkers,
        costsState = costsState,
        yAxisContent = yAxisContent,
        yAxisConfig = yAxisConfig,
        yAxisState = yAxisState,
        costsGraphState = costsGraphState
    )
}
