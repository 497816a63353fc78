/*
 * Puts the label and a trailing chevron in a row inside a clickable card, so the whole card is the
 * tap target.
 */
package dashboard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.ClickableCard
import theme.IconSizes

/** A card that reads as a button: its [text] with a chevron at the end; tapping it runs [onClick]. */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ClickableCard(modifier = modifier, onClick = onClick) {
        Row(
            modifier = Modifier.padding(Dimens.default),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all the width the icon leaves, so the chevron stays at the
            // end and a long label wraps instead of pushing the chevron out.
            BodyText(text = text, modifier = Modifier.weight(1f), bold = true)
            Icon(
                painter = painterResource(id = R.drawable.ic_carret_right),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.standard),
                tint = colorResource(R.color.primary_green),
            )
        }
    }
}
