/*
 * Lays out the energy error state as a centered, padded column: a decorative illustration, then
 * the caller's text, then a retry button. The button label comes from string resources, and its
 * click goes straight to the caller's callback.
 */
package app.dashboard2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.HtmlText
import nl.fennotec.app.generic.compose.composable.textButton
import nl.fennotec.app.generic.compose.extension.padding

/**
 * Card content for the energy error state: illustration, error text and a retry button.
 */
@Composable
fun EnergyErrorCardContent(
    text: String,
    onRetryClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(Dimens.cardPadding)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.ic_energy_error_card),
            contentDescription = null
        )
        // The text goes to HtmlText exactly as the caller gives it.
        HtmlText(
            text = text,
            modifier = Modifier.padding(top = Dimens.smallSpacing),
            textAlign = TextAlign.Center,
        )
        // The top gap uses cardPadding here, not smallSpacing.
        textButton(
            text = stringResource(R.string.energy_dashboard_dynamic_plan_error_card_retry_button),
            onClick = onRetryClicked,
            modifier = Modifier.padding(top = Dimens.cardPadding),
        )
    }
}
