/*
 * Builds the bar's cost card from barRow calls that share one white colour and one padding
 * modifier. Kinds whose cost is null get no row. The totalIsInterpolated flag alone decides
 * whether the closing warning appears.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.lanteria.model.LanteRiaBarOverviewUIModel
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.MutedFontText

/**
 * The costs of the selected bar on a dark card: its title with the total, then each kind of
 * energy's costs that the bar has, and the interpolation warning when the total is estimated.
 */
@Composable
fun barOverview(
    barOverview: LanteRiaBarOverviewUIModel,
    modifier: Modifier = Modifier,
) {
    // RoundedCornerShape with an Int takes a percentage, so the corners round by 8 percent of the
    // smaller side. The top padding sits outside the surface.
    Surface(
        modifier = modifier.padding(top = Dimens.graphSpacing),
        shape = RoundedCornerShape(8),
        color = colorResource(id = R.color.onyx),
    ) {
        // The inner padding keeps the rows away from the rounded edges.
        Column(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        ) {
            // White is needed because barRow's default colours are onyx, the same as this surface,
            // which would hide the text.
            val white = colorResource(id = R.color.white)
            val costs = barOverview.costs
            // All rows share one Modifier value. Modifiers are immutable, so each row gets the
            // same bottom gap.
            val rowModifier = Modifier.padding(bottom = Dimens.smallPadding)
            // The total row has no icon and no marker. barRow therefore shows its body in bold
            // with no start padding, and shows the amount string unchanged.
            barRow(null, null, costs.totalCosts, barOverview.title, rowModifier, white, white)
            // A null consumption skips the row entirely. A bar with only gas shows the total row,
            // the gas row and nothing else.
            costs.electricityConsumption?.let {
                barRow(
                    R.drawable.ic_electricity_rounded_green,
                    null,
                    it,
                    stringResource(id = R.string.energy_costs_details_electricity_consumption),
                    rowModifier,
                    white,
                    white,
                )
            }
            // Production uses its own blue return icon and, like the others, is skipped when null.
            costs.electricityProduction?.let {
                barRow(
                    R.drawable.ic_electricity_return_rounded_blue,
                    null,
                    it,
                    stringResource(id = R.string.energy_costs_details_electricity_production),
                    rowModifier,
                    white,
                    white,
                )
            }
            // On the dark card gas uses the white icon.
            costs.gasConsumption?.let {
                barRow(
                    R.drawable.ic_gas_rounded_white,
                    null,
                    it,
                    stringResource(id = R.string.energy_costs_details_gas_consumption),
                    rowModifier,
                    white,
                    white,
                )
            }
            // Only this flag decides the warning; it does not depend on which kinds are present.
            if (costs.totalIsInterpolated) {
                // Uses the same white so the warning stays readable on the onyx card.
                MutedFontText(
                    text = stringResource(id = R.string.usage_details_overview_interpolated_warning_text),
                    color = white,
                )
            }
        }
    }
}
