/*
 * Builds a composable lambda that calls DynamicPlanCostsGraph with the captured arguments. The
 * caller's content callback, which may be null, is passed on as yAxisContent.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chart2.BarChartLayout
import app.chart2.YAxisConfig
import app.chart2.YAxisLayout

fun DynamicPlanCostsYAxisContent(
    yAxisConfig: YAxisConfig,
    yAxisState: YAxisLayout,
    costsGraphState: BarChartLayout,
    content: ((Int) -> Unit)?,
    modifier: Modifier
): @Composable () -> Unit = {
    DynamicPlanCostsGraph(
        yAxisConfig = yAxisConfig,
        yAxisState = yAxisState,
        costsGraphState = costsGraphState,
        yAxisContent = content,
        modifier = modifier
    )
}
