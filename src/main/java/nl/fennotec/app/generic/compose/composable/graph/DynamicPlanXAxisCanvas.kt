package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.dashboard.graph.GraphBarItem
import app.dashboard.graph.GraphYTickUIModel
import app.dashboard.graph.IndicatorState
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.DynamicPlanGraphType

/**
 * [DynamicPlanBasicGraphXAxis] as the tariffs details draw their graph: the bars of [data] on the
 * scale of [yTicks], [selectedUsageItem] highlighted, a tapped bar handed to [onUsageItemSelected].
 * The tariff graph has no usage indicator.
 */
@Composable
fun DynamicPlanXAxisCanvas(
    width: Dp,
    height: Dp,
    featureToggles: FeatureToggles,
    data: List<GraphBarItem>,
    yTicks: List<GraphYTickUIModel>,
    unitLabel: String,
    graphType: DynamicPlanGraphType,
    modifier: Modifier = Modifier,
    selectedUsageItem: GraphBarItem?,
    onUsageItemSelected: (GraphBarItem?) -> Unit,
) = DynamicPlanBasicGraphXAxis(
    graphWidth = width,
    graphHeight = height,
    featureFlags = featureToggles,
    xAxisItems = data,
    yAxisItems = yTicks,
    yAxisDescription = unitLabel,
    graphType = graphType,
    modifier = modifier,
    indicatorState = IndicatorState.Normal,
    selectedBar = selectedUsageItem,
    onItemSelected = { onUsageItemSelected(it) },
)
