/*
 * Builds a composable lambda that, when invoked inside a composition, calls GreenEnergyGraphXAxis
 * with all twelve arguments passed through by name and unchanged, including the total line
 * position and the forecast layout. Values are captured when the factory is called, so new
 * forecast data needs a new lambda. The nullable content callback is forwarded as is.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import collections.BankItemList
import forecastline.BarPosition
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import app.chart2.BarChartLayout2
import app.chart2.YAxisConfig
import app.chart2.YAxisLayout

fun GreenEnergyForecasterGraphContent(
    width: Float,
    height: Float,
    xAxisItems: BankItemList<String>,
    yAxisItems: BankItemList<String>,
    totalLineItem: BarPosition,
    title: String,
    modifier: Modifier,
    forecastState: GreenEnergyForecastXTickUIModel,
    content: ((Int) -> Unit)?,
    yAxisConfig: YAxisConfig,
    yAxisState: YAxisLayout,
    forecastGraphState: BarChartLayout2
): @Composable () -> Unit = {
    GreenEnergyGraphXAxis(
        width = width,
        height = height,
        xAxisItems = xAxisItems,
        yAxisItems = yAxisItems,
        totalLineItem = totalLineItem,
        title = title,
        modifier = modifier,
        forecastState = forecastState,
        content = content,
        yAxisConfig = yAxisConfig,
        yAxisState = yAxisState,
        forecastGraphState = forecastGraphState
    )
}
