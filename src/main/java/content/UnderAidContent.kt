/*
 * Builds the background modifier first, then chains it after the size modifiers on a full-width
 * Column.
 */
package content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import compose.Dimens
import nl.fennotec.app.R

/**
 * A dashboard's body under its product picker: [content] on the dashboard's underlay (an off-white
 * sheet with rounded top corners) when [question] is set, else on the screen's background; it
 * fills the height left when [expanded], else it takes the height its content needs.
 */
@Composable
fun UnderAidContent(
    question: Boolean,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Only the top corners are rounded, with Dimens.cardCornerRadius (16dp); the bottom corners
    // stay square.
    val underlay = if (question) {
        Modifier.background(
            colorResource(R.color.off_white),
            RoundedCornerShape(topStart = Dimens.cardCornerRadius, topEnd = Dimens.cardCornerRadius),
        )
    } else {
        Modifier
    }
    // The caller's modifier comes first, so padding it adds sits outside the underlay. The
    // background comes last, so it fills the size set before it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(if (expanded) Modifier.fillMaxHeight() else Modifier)
            .then(underlay),
    ) {
        content()
    }
}
