/*
 * Shows a card with no click action, holding a decorative phone graph image above caller-supplied
 * body text. Both are centered in a full-width column padded by the card padding.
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
import androidx.compose.ui.text.style.TextAlign
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.extension.padding

/**
 * Card showing the phone graph illustration above a centered body text.
 */
@Composable
fun PhoneGraphCard(
    body: String,
    modifier: Modifier = Modifier,
) {
    // Passing null for onClick supplies no click handler for this card.
    BTCard(
        modifier = modifier,
        onClick = null,
    ) {
        // Padding comes after fillMaxWidth, so the content is inset within the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.cardPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_phone_graph),
                contentDescription = null
            )
            // Centered alignment matches the image above it.
            BodyText(
                modifier = Modifier.padding(top = Dimens.smallSpacing),
                text = body,
                textAlign = TextAlign.Center,
            )
        }
    }
}
