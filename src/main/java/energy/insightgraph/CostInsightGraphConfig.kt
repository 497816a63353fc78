/*
 * Pairs active and inactive energy and gas bar colours with an expected-bar colour and a
 * GraphLayout.
 */
package energy.insightgraph

import androidx.compose.ui.graphics.Color

data class CostInsightGraphConfig(
    val activeEnergyBarColor: Color,
    val inActiveEnergyBarColor: Color,
    val activeGasBarColor: Color,
    val inActiveGasBarColor: Color,
    val expectedBarColor: Color,
    val coreState: GraphLayout,
)
