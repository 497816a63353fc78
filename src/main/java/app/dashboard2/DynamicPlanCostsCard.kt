/*
 * Shows a weekly costs graph inside a titled card that sizes the graph to its own measured width.
 * It draws nothing when costsUIModel.graph is null. Clicking the card reports the model's date to
 * the caller.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.generic.compose.composable.graph.DynamicPlanCostsGraphXAxis
import com.jalsanix.utility.poser.utils.convertToDp
import app.chart.draw.LayoutDimensions
import compose.Dimens
import app.dashboard.costs.CostsUIModel
import org.joda.time.LocalDate

/**
 * The graph width depends on canvasSize, which is updated after layout. Writing that state
 * recomposes the card with the measured width.
 */
@Composable
fun DynamicPlanCostsCard(
    costsUIModel: CostsUIModel,
    onClick: (LocalDate) -> Unit,
    modifier: Modifier = Modifier
) {
    // Measured size of the card, used to fit the graph to the card's width.
    val canvasSize = remember {
        // It starts at zero, so on the first pass the width is convertToDp(0) minus twice the
        // spacing. The correct width arrives after the first layout, for example 360 dp minus 2 ×
        // 16 dp gives 328 dp.
        mutableStateOf(IntSize.Zero)
    }

    // The same spacing is the card's padding and is also subtracted once for each side from the
    // graph width.
    Dimens.contentSpacing.let { contentSpacing ->
        costsUIModel.graph?.let { costsGraphUIModel ->
            TitledCard(
                modifier = modifier.onGloballyPositioned { coordinates ->
                    canvasSize.value = coordinates.size
                },
                title = stringResource(R.string.energy_dynamic_plan_dashboard_weekly_costs_title),
                onClick = {
                    onClick.invoke(costsUIModel.date)
                },
                padding = contentSpacing,
                icon = R.drawable.ic_cost,
                iconTint = colorResource(id = R.color.onyx),
                content = {
                    DynamicPlanCostsGraphXAxis(
                        graphWidth = convertToDp(canvasSize.value.width) - contentSpacing * 2,
                        graphHeight = LayoutDimensions.widthDp,
                        xValues = costsGraphUIModel.xAxisItems,
                        yValues = costsGraphUIModel.yAxisItems,
                        unit = stringResource(R.string.euro_symbol),
                        horizontalGrid = true
                    )
                }
            )
        }
    }
}
