/*
 * Renders a column of up to three weekly energy cards (electricity consumption, electricity
 * production and gas consumption), each a DynamicPlanXAxisCanvas inside a BTCardWithTitle.
 * energyUsageContent passes the same model, click callback and feature toggles to each chart
 * function in a fixed order. Each chart reads one nullable field of the model (tariff, usage or
 * gas) and emits nothing when that field is null. Each card stores its own measured size in
 * remembered state, so the canvas width follows the card after a layout pass. Tapping a card
 * reports the model's monday date together with that card's usage type.
 */
package app.dashboard2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize

import app.cards.TopicalEnergyUsageUiModel
import app.chart.draw.LayoutDimensions
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.graph.DynamicPlanXAxisCanvas
import nl.fennotec.app.generic.compose.extension.padding
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.DynamicPlanGraphType
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

import com.jalsanix.utility.poser.utils.convertToDp

import org.joda.time.LocalDate

/**
 * Stacks the three charts vertically; since each may emit nothing, the column can hold zero to
 * three cards.
 */
@Composable
fun energyUsageContent(
    model: TopicalEnergyUsageUiModel,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the Column only, while each chart gets a fresh Modifier with
    // bottom spacing, so outer padding is not applied to every card.
    Column(modifier = modifier) {
        electricityConsumptionChart(
            model, onUsageClicked, featureFlags, modifier = Modifier.padding(bottom = Dimens.defaultSpacing)
        )
        electricityProductionChart(
            model, onUsageClicked, featureFlags, modifier = Modifier.padding(bottom = Dimens.defaultSpacing)
        )
        gasConsumptionChart(model, onUsageClicked, featureFlags, modifier = Modifier.padding(bottom = Dimens.defaultSpacing))
    }
}

/**
 * Draws the electricity consumption card from model.tariff, using the ElectricityConsumption graph
 * type and the energy-usage y-axis title.
 */
@Composable
fun electricityConsumptionChart(
    model: TopicalEnergyUsageUiModel,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // Starts at IntSize.Zero, so the first composition computes the canvas width from zero, which
    // is minus twice defaultSpacing; onSizeChanged then writes the measured pixel size and the
    // state change recomposes with the real width.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val headerSpacing = Dimens.defaultSpacing
    // A null tariff skips the whole card, including its click target.
    model.tariff?.let { overview ->
        BTCardWithTitle(
            modifier = modifier
                .onSizeChanged { size = it },
            title = stringResource(R.string.energy_dynamic_plan_dashboard_weekly_electricity_consumption_title),
            headerIcon = R.drawable.ic_electricity,
            onClick = { onUsageClicked(model.monday, EnergyUsageTypeUIModel.Electricity.Consumption) },
            headerSpacing = headerSpacing,
        ){
            DynamicPlanXAxisCanvas(
                // card width minus the horizontal padding on both sides
                width = (size.width.convertToDp() - (Dimens.defaultSpacing * 2)),
                height = LayoutDimensions.xAxisHeight,
                featureFlags = featureFlags,
                items = overview.items,
                yAxis = overview.yAxis,
                yAxisTitle = stringResource(R.string.dashboard_energy_insight_y_axis_descriptor_energy_usage),
                graphDescriptor = DynamicPlanGraphType.ElectricityConsumption,
                showYAxis = true,
            )
        }
    }
}

/**
 * Draws the electricity production card from model.usage with a blue icon tint and the
 * ElectricityProduction graph type.
 */
@Composable
fun electricityProductionChart(
    model: TopicalEnergyUsageUiModel,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // Holds only this card's size, separate from the other charts' state, so each canvas fits its
    // own card.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val headerSpacing = Dimens.defaultSpacing
    // A null usage removes this card from the column.
    model.usage?.let { overview ->
        BTCardWithTitle(
            modifier = modifier
                .onSizeChanged { size = it },
            imageTint = colorResource(R.color.primary_blue),
            title = stringResource(R.string.energy_dynamic_plan_dashboard_weekly_electricity_production_title),
            headerIcon = R.drawable.ic_electricity_return,
            onClick = { onUsageClicked(model.monday, EnergyUsageTypeUIModel.Electricity.Production) },
            headerSpacing = headerSpacing,
        ){
            // For example, a card whose width converts to 360dp gets a canvas 360dp minus twice
            // defaultSpacing wide; the height is fixed by LayoutDimensions.xAxisHeight.
            DynamicPlanXAxisCanvas(
                // card width minus the horizontal padding on both sides
                width = (size.width.convertToDp() - (Dimens.defaultSpacing * 2)),
                height = LayoutDimensions.xAxisHeight,
                featureFlags = featureFlags,
                items = overview.items,
                yAxis = overview.yAxis,
                yAxisTitle = stringResource(R.string.dashboard_energy_insight_y_axis_descriptor_energy_usage),
                graphDescriptor = DynamicPlanGraphType.ElectricityProduction,
                showYAxis = true,
            )
        }
    }
}

/**
 * Draws the gas card from model.gas; unlike the electricity charts it uses the gas-usage y-axis
 * title and the Gas graph type.
 */
@Composable
fun gasConsumptionChart(
    model: TopicalEnergyUsageUiModel,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // Same zero-start sizing as the electricity cards; the width settles after the first size
    // callback.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val headerSpacing = Dimens.defaultSpacing

    // A null gas field skips this card, leaving only the electricity cards in the column.
    model.gas?.let { overview ->
        BTCardWithTitle(
            modifier = modifier
                .onSizeChanged { size = it },
            imageTint = colorResource(R.color.onyx),
            title = stringResource(R.string.energy_dynamic_plan_dashboard_weekly_gas_consumption_title),
            headerIcon = R.drawable.ic_gas,
            onClick = { onUsageClicked(model.monday, EnergyUsageTypeUIModel.Gas.Consumption) },
            headerSpacing = headerSpacing,
        ){
            DynamicPlanXAxisCanvas(
                // card width minus the horizontal padding on both sides
                width = (size.width.convertToDp() - (Dimens.defaultSpacing * 2)),
                height = LayoutDimensions.xAxisHeight,
                featureFlags = featureFlags,
                items = overview.items,
                yAxis = overview.yAxis,
                yAxisTitle = stringResource(R.string.dashboard_energy_insight_y_axis_descriptor_gas_usage),
                graphDescriptor = DynamicPlanGraphType.Gas,
                showYAxis = true,
            )
        }
    }
}
