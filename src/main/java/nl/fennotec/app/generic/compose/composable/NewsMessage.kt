/*
 * Shows a news message as a row: the news icon on the left and the message text to its right, both
 * aligned to the top.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import compose.Dimens
import nl.fennotec.app.R

@Composable
fun NewsMessage(
    message: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null contentDescription means accessibility services give the icon no description of
        // its own.
        Image(
            painter = painterResource(id = R.drawable.ic_news),
            contentDescription = null
        )
        Text(
            text = message,
            modifier = Modifier.padding(start = Dimens.spacing),
        )
    }
}
