/*
 * Holds the arguments of a Toolbar call, including the optional confirm and dismiss callbacks and
 * resource ids, and repeats that call with the given Composer on each invoke.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DialogTextContent(
    val text: String,
    val modifier: Modifier,
    val onConfirm: (() -> Unit)?,
    val iconResId: Int?,
    val labelResId: Int?,
    val onDismiss: (() -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    /**
     * p2 is unused. Only changedFlags is altered, OR'd with 1 and passed through a_2.o.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        Toolbar(
            text = text,
            modifier = modifier,
            onConfirm = onConfirm,
            iconResId = iconResId,
            labelResId = labelResId,
            onDismiss = onDismiss,
            composer = p1,
            changedFlags = a_2.o(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
