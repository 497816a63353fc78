/*
 * Builds a composable lambda that, once invoked in a composition, calls DynamicPlanBasicGraph with
 * each captured argument unchanged. The nullable content callback, feature toggles and indicator
 * state are forwarded without checks, so any decision based on them happens in the callee.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.graph.IndicatorState
import app.chart2.DynamicPlanGraphState
import app.chart2.YAxisConfig
import app.chart2.YAxisLayout
import nl.fennotec.app.domain.generic.FeatureToggles

fun DynamicPlanYAxisContent(
    yAxisConfig: YAxisConfig,
    graphState: DynamicPlanGraphState,
    yAxisState: YAxisLayout,
    content: ((Int) -> Unit)?,
    featureFlags: FeatureToggles,
    energyUsageState: IndicatorState,
    modifier: Modifier
): @Composable () -> Unit = {
    DynamicPlanBasicGraph(
        yAxisConfig = yAxisConfig,
        graphState = graphState,
        yAxisState = yAxisState,
        content = content,
        featureFlags = featureFlags,
        energyUsageState = energyUsageState,
        modifier = modifier
    )
}
