/*
 * Draws a key and its value side by side in a single row.
 */
package app.dashboard.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.Dimens
import nl.fennotec.app.generic.compose.composable.BodyText

/**
 * A labelled value on one line: the label takes the remaining width, the value its own width in
 * bold at the end.
 */
@Composable
fun ValueRow(
    key: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        // weight(1f) gives the label all the width left after the value is measured, so a long
        // label wraps instead of pushing the value out; the end padding keeps the two texts apart.
        BodyText(text = key, modifier = Modifier.weight(1f).padding(end = Dimens.spacing))
        BodyText(text = value, bold = true)
    }
}
