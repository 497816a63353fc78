/*
 * Renders a tariff price breakdown as a column with one row for each non-null component of the
 * split tariff model, always in the order commodity, surcharge, energy tax, VAT. TariffSplit
 * passes amountRes, highlighted and both colours unchanged to every SplitRow. Each row is a fixed
 * indent, a title that fills the spare width, and the formatted amount, plus a trailing gap when
 * highlighted.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.energy.tariff.EnergySplitTariffUIModel
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.extension.padding
import compose.Dimens

/**
 * A component that is null gets no row, so a model with all four null draws an empty column;
 * amountRes must be a string resource that takes one format argument.
 */
@Composable
fun TariffSplit(
    model: EnergySplitTariffUIModel,
    amountRes: Int,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    @ColorRes titleColor: Int = R.color.onyx,
    @ColorRes amountColor: Int = R.color.onyx
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every row, the last one included, gets Dimens.spacing below it, so the column always
        // ends with that gap.
        model.commodity?.let { commodity ->
            SplitRow(
                R.string.tariff_split_commodity_title,
                amountRes,
                commodity,
                highlighted,
                modifier = Modifier.padding(bottom = Dimens.spacing),
                titleColor = titleColor,
                amountColor = amountColor
            )
        }
        model.surcharge?.let { surcharge ->
            SplitRow(
                R.string.tariff_split_surcharge_title,
                amountRes,
                surcharge,
                highlighted,
                modifier = Modifier.padding(bottom = Dimens.spacing),
                titleColor = titleColor,
                amountColor = amountColor
            )
        }
        model.energyTax?.let { energyTax ->
            SplitRow(
                R.string.tariff_split_energy_tax_title,
                amountRes,
                energyTax,
                highlighted,
                modifier = Modifier.padding(bottom = Dimens.spacing),
                titleColor = titleColor,
                amountColor = amountColor
            )
        }
        model.vat?.let { vat ->
            SplitRow(
                R.string.tariff_split_vat_title,
                amountRes,
                vat,
                highlighted,
                modifier = Modifier.padding(bottom = Dimens.spacing),
                titleColor = titleColor,
                amountColor = amountColor
            )
        }
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column's content block, as
 * TariffSplit does.
 */
@Composable
fun ColumnScope.SplitRow(
    titleRes: Int,
    amountRes: Int,
    amount: String,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    @ColorRes titleColor: Int = R.color.onyx,
    @ColorRes amountColor: Int = R.color.onyx
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 20dp lead keeps all titles aligned on the same indent.
        Spacer(modifier = Modifier.width(20.dp))
        // weight(1f) gives the title all width the amount does not need, pushing the amount to the
        // row's end.
        MutedText(
            text = stringResource(id = titleRes),
            modifier = Modifier
                .padding(start = Dimens.horizontalPadding)
                .weight(1f),
            color = colorResource(id = titleColor)
        )
        // The component string fills the resource's single argument, so a format like "€ %1$s"
        // with amount "0,12" would show "€ 0,12".
        MutedText(
            text = stringResource(id = amountRes, amount),
            modifier = Modifier.padding(start = Dimens.horizontalPadding),
            color = colorResource(id = amountColor)
        )
        // When highlighted is false, the amount sits flush with the row's end edge.
        if (highlighted) {
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
