/*
 * Draws the renewal terms section as a composable: a subtitle, then a row with the terms text and
 * a checkbox. The terms text depends on the offer kind, and each checkbox change goes to an
 * optional callback.
 */
package app.renewal.costs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.HtmlText
import nl.fennotec.app.generic.compose.composable.WeightedCheckboxRow
import nl.fennotec.app.generic.compose.extension.edgePadding
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg
import compose.Dimens

@Composable
fun RenewalTerms(
    offerArg: RenewalCostsOfferArg,
    onTermsChecked: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        BodyText(
            text = stringResource(id = R.string.renewal_terms_subtitle),
            modifier = Modifier
                .padding(horizontal = Dimens.spacingLarge)
                .edgePadding(top = Dimens.spacingLarge)
        )
        // The text and the checkbox share this row by weight, 3 to 1, so the text gets three
        // quarters of the width.
        Row(
            Modifier.padding(all = Dimens.spacingLarge).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This when is an expression with no else branch, so it must cover every
            // RenewalCostsOfferArg subtype. A new subtype will not compile until it is given a
            // terms string here.
            val termsTextId = when (offerArg) {
                is RenewalCostsOfferArg.AllInOne -> R.string.all_in_one_renewal_terms_body
                is RenewalCostsOfferArg.Energy -> R.string.energy_renewal_terms_body
            }
            HtmlText(
                stringResource(termsTextId),
                modifier = Modifier
                    .edgePadding(top = Dimens.spacingSmall)
                    .wrapContentHeight()
                    .weight(3f)
            )
            // The checkbox gets an empty label and isChecked = false. Each change is forwarded to
            // onTermsChecked and is dropped when that callback is null.
            WeightedCheckboxRow(
                "",
                colorResource(R.color.onyx),
                isTextBold = false,
                isAvailability = false,
                isChecked = false,
                onCheckedChange = { onTermsChecked?.invoke(it) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}
