package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.chart2.YAxisConfig
import app.chart2.YAxisLayout
import app.dashboard.graph.GraphYTickUIModel
import nl.fennotec.app.R

/** The y axis config of the green energy forecast: [width] by [height] dp, with a unit text when [title] is set. */
@Composable
fun rememberGreenEnergyXAxisState(width: Float, height: Float, xAxisItemCount: Int, title: String?): YAxisConfig {
    val lineColor = colorResource(R.color.cultured)
    val defaultLineColor = colorResource(R.color.silver)
    val activeTextColor = colorResource(R.color.onyx)
    val inactiveTextColor = colorResource(R.color.lead)
    return remember(width, height, xAxisItemCount, title) {
        YAxisConfig(
            width.dp, height.dp, lineColor, defaultLineColor, xAxisItemCount, !title.isNullOrEmpty(),
            activeTextColor, inactiveTextColor,
        )
    }
}

/** The y axis layout of the green energy forecast for [config] and its ticks. */
@Composable
fun rememberGreenEnergyYAxisState(
    config: YAxisConfig,
    yAxisItems: List<GraphYTickUIModel>,
    title: String?,
    isDimmed: Boolean,
    isHighlighted: Boolean,
): YAxisLayout {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    return remember(config, yAxisItems, title, isDimmed, isHighlighted, density) {
        YAxisLayout(config, density, textMeasurer, yAxisItems, title, isDimmed, isHighlighted)
    }
}

/** Corner radius packing, as androidx.compose.ui.geometry.CornerRadius packs its two floats. */
object l0_2 {
    @JvmStatic
    fun a(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
