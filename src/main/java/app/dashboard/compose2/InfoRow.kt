/*
 * Lays out a notice row: the information icon and a localized text, centred vertically against
 * each other.
 */
package app.dashboard.compose2

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText

/** A notice: the information icon with the text of [textRes] beside it. */
@Composable
fun InfoRow(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
) {
    // Vertical centring keeps the icon level with the middle of the text, even when the text wraps
    // onto several lines.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Decorative: the text beside it carries the meaning.
        Image(painter = painterResource(R.drawable.ic_information), contentDescription = null)
        // weight(1f) gives the text the row's remaining width so that it wraps inside the row
        // instead of running past the edge; the start padding separates it from the icon.
        BodyText(text = stringResource(textRes), modifier = Modifier.padding(start = Dimens.itemSpacing).weight(1f))
    }
}
