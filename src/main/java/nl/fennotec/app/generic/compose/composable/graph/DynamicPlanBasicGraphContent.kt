/*
 * Builds a composable lambda for the basic dynamic plan graph. When that lambda is invoked inside
 * a composition, it calls DynamicPlanXAxisCanvas with every argument it was given, passed through
 * by name and unchanged. The factory itself is not composable, so it can be called anywhere. The
 * values are captured when the factory is called, so new data needs a new call.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import collections.BankItemList
import app.dashboard.graph.GraphBarItem
import app.dashboard.graph.IndicatorState
import app.chart2.DynamicPlanGraphState
import app.chart2.YAxisConfig
import app.chart2.YAxisLayout
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.DynamicPlanGraphType

/**
 * The onSelect callback may be null and is forwarded as is, so any handling of null is left to the
 * callee.
 */
fun DynamicPlanBasicGraphContent(
    width: Float,
    height: Float,
    featureFlags: FeatureToggles,
    xAxisItems: BankItemList<String>,
    yAxisItems: BankItemList<String>,
    title: String,
    dynamicPlanGraphType: DynamicPlanGraphType,
    modifier: Modifier,
    energyUsageState: IndicatorState,
    showMarkers: Boolean,
    dataState: GraphBarItem,
    onSelect: ((Int) -> Unit)?,
    yAxisConfig: YAxisConfig,
    yAxisState: YAxisLayout,
    graphState: DynamicPlanGraphState
): @Composable () -> Unit = {
    DynamicPlanXAxisCanvas(
        width = width,
        height = height,
        featureFlags = featureFlags,
        xAxisItems = xAxisItems,
        yAxisItems = yAxisItems,
        title = title,
        dynamicPlanGraphType = dynamicPlanGraphType,
        modifier = modifier,
        energyUsageState = energyUsageState,
        showMarkers = showMarkers,
        dataState = dataState,
        onSelect = onSelect,
        yAxisConfig = yAxisConfig,
        yAxisState = yAxisState,
        graphState = graphState
    )
}
