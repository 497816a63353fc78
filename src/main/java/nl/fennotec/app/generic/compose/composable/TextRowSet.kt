package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.fennotec.app.R

/** The text rows of TextRows.kt as one group. */
object TextRows {
    /** A tappable row; a link row ends in the caret, any other row has no end icon. */
    @Composable
    fun ArrowTextRow(
        text: String,
        isLink: Boolean,
        onClick: (() -> Unit)?,
        modifier: Modifier = Modifier,
    ) = nl.fennotec.app.generic.compose.composable.ArrowTextRow(
        text = text,
        modifier = modifier,
        endIcon = if (isLink) painterResource(R.drawable.ic_carret_right) else null,
        onClick = onClick,
    )
}
