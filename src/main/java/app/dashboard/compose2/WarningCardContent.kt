/*
 * Returns a slot lambda for a card's column, so the resources are looked up only when a caller
 * composes it. It draws one padded, vertically centred row with the icon before the text.
 */
package app.dashboard.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText

// Card content: a white warning icon followed by the given message, in one row.
internal fun warningCardContent(textRes: Int): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(Dimens.defaultPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The drawable is looked up during composition, on each call of the lambda.
        val painter = painterResource(R.drawable.ic_warning)
        // The icon's own colours are replaced by this white tint through the ColorFilter.
        val iconColor = colorResource(R.color.white)
        // The icon is decorative, with no content description; the text after it carries the
        // meaning.
        Image(
            painter = painter,
            contentDescription = null,
            colorFilter = ColorFilter.tint(iconColor)
        )
        // textRes must be a valid string resource id.
        val warningMessage = stringResource(textRes)
        val textColor = colorResource(R.color.white)
        // The start padding spaces the text away from the icon.
        BodyText(
            text = warningMessage,
            modifier = Modifier.padding(start = Dimens.defaultPadding),
            color = textColor
        )
    }
}
