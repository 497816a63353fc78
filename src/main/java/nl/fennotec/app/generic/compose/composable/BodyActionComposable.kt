/*
 * Stores one set of arguments for actionSnackbar so that invoke can replay the same call with
 * whatever Composer it is given.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-invokes the action snackbar with its captured arguments on recomposition.
class BodyActionComposable(
    val bodyText: String,
    val actionText: String,
    val onActionClick: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments go in declared order with the Composer after modifier; changed is OR-ed with 1
        // to set its lowest bit, so 6 becomes 7, while changed1 passes as stored.
        SnackbarComposables.actionSnackbar(
            bodyText,
            actionText,
            onActionClick,
            modifier,
            p1,
            changed or 1,
            changed1
        )
    }
}
