/*
 * Works like the PlusButton holder but targets MinusButton: the constructor keeps all arguments
 * and each invoke replays the MinusButton call with the Composer it is given.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class ClickableIconContentAlt(
    val changedFlags: Int,
    val defaultFlags: Int,
    val backgroundColor: Long,
    val contentColor: Long,
    val iconColor: Long,
    val modifier: Modifier,
    val icon: Painter?,
    val onClick: () -> Unit,
    val selected: Boolean,
    val enabled: Boolean
) : (Composer?, Int) -> Unit {
    /**
     * p2 goes unused. Only changedFlags is altered, OR'd with 1 and passed through a_2.o. The
     * nullable icon reaches MinusButton as is.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        MinusButton(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            iconColor = iconColor,
            modifier = modifier,
            icon = icon,
            onClick = onClick,
            selected = selected,
            enabled = enabled,
            composer = p1,
            changedFlags = a_2.o(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
