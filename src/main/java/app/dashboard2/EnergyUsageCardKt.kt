/*
 * Renders the dashboard's monthly energy card. Its title, icon, enabled flag and explanatory text
 * depend on whether a monthly performance model is present and on the energy state read from the
 * comparison metadata. When the model exists, one MonthlyPerformanceItem is drawn for each
 * non-null figure, in this order: electricity consumption, electricity production, gas. A spacer
 * always closes the content.
 */
package app.dashboard2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.Dimens
import energy4.EnergyMetaData
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.energy.State
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.HtmlText
import nl.fennotec.app.generic.compose.composable.MonthlyPerformanceItem
import nl.fennotec.app.generic.compose.composable.ProgressViewType
import nl.fennotec.app.generic.compose.extension.edgePadding
import performance.MonthlyPerformanceUiModel
import state.ComparisonState

@Composable
fun EnergyUsageCard(
    monthlyPerformance: MonthlyPerformanceUiModel?,
    metaDataUIState: ComparisonState<EnergyMetaData, Unit>,
    onConsumptionCardClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // If dataOrNull gives null, state below is null as well, and the explanatory HtmlText is
    // skipped entirely.
    val metaData = metaDataUIState.dataOrNull()
    val state: State? = metaData?.state

    // isEnabled, title and icon all switch on monthlyPerformance. With a model, the title is
    // formatted with its overviewDate and the energy insight icon is shown. Without one, the error
    // title is used and icon is null.
    BTCardWithTitle(
            modifier =
                    modifier
                            .edgePadding(bottom = Dimens.contentSpacing)
                            .padding(horizontal = Dimens.contentSpacing),
            isEnabled = monthlyPerformance != null,
            onClick = onConsumptionCardClicked,
            title =
                    if (monthlyPerformance != null) {
                        stringResource(
                                id = R.string.dashboard_monthly_performance_consumption_title,
                                monthlyPerformance.overviewDate
                        )
                    } else {
                        stringResource(id = R.string.dashboard_monthly_performence_error_title)
                    },
            icon = if (monthlyPerformance != null) R.drawable.ic_energy_insight else null,
            horizontalPadding = Dimens.contentSpacing) {
        // Text appears only when the metadata carries a state. Which message is picked depends on
        // both the state and whether a performance model exists.
        if (state != null) {
            HtmlText(
                    text =
                            if (monthlyPerformance != null) {
                                stringResource(
                                        id =
                                                when (state) {
                                                    State.Available ->
                                                            R.string.dashboard_monthly_performance_text
                                                    State.NoSmartMeter ->
                                                            R.string
                                                                    .dashboard_monthly_performance_no_smart_meter_state_with_monthly_consumption
                                                    State.NotEnoughData ->
                                                            R.string
                                                                    .dashboard_monthly_performance_error_not_enough_data
                                                    State.NoMandate ->
                                                            R.string
                                                                    .dashboard_monthly_performance_error_no_mandate
                                                    State.VariableUsagePrice ->
                                                            R.string
                                                                    .dashboard_monthly_performance_error_variable_contract
                                                }
                                )
                            } else {
                                // Without a model, only NoSmartMeter, NotEnoughData and NoMandate
                                // get specific texts. Available and VariableUsagePrice reach else
                                // and show the generic error text.
                                when (state) {
                                    State.NoSmartMeter ->
                                            stringResource(
                                                    id = R.string.dashboard_monthly_performance_no_smart_meter
                                            )
                                    // NotEnoughData and NoMandate use the same resources as in the
                                    // branch with a model. Only NoSmartMeter switches to a variant
                                    // without monthly consumption.
                                    State.NotEnoughData ->
                                            stringResource(
                                                    id =
                                                            R.string
                                                                    .dashboard_monthly_performance_error_not_enough_data
                                            )
                                    State.NoMandate ->
                                            stringResource(
                                                    id = R.string.dashboard_monthly_performance_error_no_mandate
                                            )
                                    else ->
                                            stringResource(
                                                    id = R.string.dashboard_monthly_performance_error_text
                                            )
                                }
                            },
                    modifier = Modifier.edgePadding(bottom = Dimens.textSpacing))
        }

        // Runs only when a model exists. Each of the three figures is optional and is drawn only
        // if non-null, so the card shows between zero and three items.
        monthlyPerformance?.also {
            // The items are laid out on their own modifier
            monthlyPerformance.electricityConsumption?.apply {
                // This starts from a fresh Modifier, so caller padding stays on the card and is
                // not applied to each item.
                MonthlyPerformanceItem(
                        modifier = Modifier.edgePadding(bottom = Dimens.contentSpacing),
                        miniCardsType = ProgressViewType.ENERGY_USAGE,
                        monthlyPerformance = this)
            }

            // Inside apply, this is the production figure. It is passed as monthlyPerformance and
            // tagged ENERGY_RETURN, so it renders with the return style instead of usage.
            monthlyPerformance.electricityProduction?.apply {
                MonthlyPerformanceItem(
                        modifier = Modifier.edgePadding(bottom = Dimens.contentSpacing),
                        miniCardsType = ProgressViewType.ENERGY_RETURN,
                        monthlyPerformance = this)
            }

            // Gas is drawn last, tagged GAS, with the same bottom spacing as the electricity
            // items.
            monthlyPerformance.gas?.apply {
                MonthlyPerformanceItem(
                        modifier = Modifier.edgePadding(bottom = Dimens.contentSpacing),
                        miniCardsType = ProgressViewType.GAS,
                        monthlyPerformance = this)
            }
        }

        // Always drawn, even when there is no text and no items, so the card keeps a bottom gap of
        // textSpacing.
        Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.textSpacing))
    }
}
