/*
 * Holds the colors, sizes and shared GraphLayout that SimpleBarLayout reads when drawing energy
 * bars and melreRo points.
 */
package energy.insightgraph

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class EnergyInsightGraphConfig(
    val activeEnergyBarColor: Color,
    val inActiveEnergyBarColor: Color,
    val expectedBarColor: Color,
    val melreRoLineColor: Color,
    val melreRoPointColor: Color,
    val melreRoPointRadius: Dp,
    val melreRoLineStroke: Dp,
    val coreState: GraphLayout,
)
