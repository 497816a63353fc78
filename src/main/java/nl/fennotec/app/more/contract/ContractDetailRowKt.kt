/*
 * Lays out one label and value line: the title takes the space left on the left, and the value
 * sits beside it, right-aligned and wrapping up to six lines.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import compose.Dimens

@Composable
internal fun DetailRow(
    title: String,
    value: String,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    titleColor: Color = colorResource(R.color.onyx),
    valueColor: Color = colorResource(R.color.onyx),
) {
    Row(
        modifier = labelModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Row measures the unweighted value first, so weight(1f) gives the title only the width
        // that is left, and a long value shrinks the title.
        BodyText(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleColor,
        )
        // valueModifier is chained after the start padding, so the caller's modifiers apply inside
        // the spacing gap.
        BodyText(
            text = value,
            modifier =
                Modifier
                    .padding(start = Dimens.horizontalSpacing)
                    .then(valueModifier),
            color = valueColor,
            maxLines = 6,
            alignEnd = true,
        )
    }
}
