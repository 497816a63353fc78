/*
 * Returns a composable lambda instead of drawing at once: a full-width BTCard whose content comes
 * from BTCardContent. This lets a measure policy subcompose it when it is needed.
 */
package nl.fennotec.app.dashboard.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import nl.fennotec.app.generic.compose.composable.BTCard

/**
 * Every argument, including the measure scope and the space and margin Ints, is passed unchanged
 * to BTCardContent, and header becomes its description.
 */
internal fun ProductPickerContent(
    @StringRes title: Int,
    header: String,
    measureScope: SubcomposeMeasureScope,
    space: Int,
    @DrawableRes iconRes: Int,
    margin: Int,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    BTCard(
        modifier = Modifier.fillMaxWidth(),
        content = BTCardContent(
            title = title,
            description = header,
            measureScope = measureScope,
            space = space,
            iconRes = iconRes,
            margin = margin,
            onClick = onClick
        )
    )
}
