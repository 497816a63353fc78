package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Lays out [content] in a column under [modifier]. */
@Composable
fun Container(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = Column(modifier = modifier, content = content)
