/*
 * Aliases the forecast chart's colour config and memoizes the chart's layout during composition.
 * The composable gathers a text measurer and the current density, then builds a BarChartLayout2
 * from those and the caller's inputs. The layout is rebuilt only when one of its inputs changes.
 */
package chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import app.chart.BarPosition
import app.chart2.BarChartLayout2
import app.chart2.GreenEnergyForecastGraphConfig
import app.chart2.YAxisLayout
import energy.forecast.ui.GreenEnergyForecastXTickUIModel

/** The colours of the green energy forecast's bar chart: solar, wind, total line, labels and indicators. */
typealias BarChartColors = GreenEnergyForecastGraphConfig

/** The bar chart's layout for these items, kept while its inputs stay the same. */
@Composable
fun rememberBarChartLayout2(
    colors: BarChartColors,
    yAxisLayout: YAxisLayout,
    xAxisItems: List<GreenEnergyForecastXTickUIModel>,
    totalLineItem: BarPosition,
    selectedItem: GreenEnergyForecastXTickUIModel?,
): BarChartLayout2 {
    val textMeasurer = rememberTextMeasurer()
    // Read during composition because LocalDensity is a composition local.
    val density = LocalDensity.current
    // Density is a key, so a density change rebuilds the layout. The text measurer is left out of
    // the keys because rememberTextMeasurer already keeps the same instance across recompositions.
    return remember(colors, yAxisLayout, xAxisItems, totalLineItem, selectedItem, density) {
        BarChartLayout2(colors, yAxisLayout, textMeasurer, density, xAxisItems, totalLineItem, selectedItem)
    }
}
