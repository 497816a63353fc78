/*
 * Chooses between two screens by kind each time it is invoked: 0 draws NewsMessage, and any other
 * value draws SupportContactScreen. Both get the given Composer and changedFlags OR'd with 1
 * through a_2.o.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.fennotec.app.support.contact.SupportContactScreen
import viewmodel.SupportContactViewModel as SupportContactEvents

class MessageScreenLambda(
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int,
    val message: Any?,
    val modifier: Any?
    ) : (Composer?, Int) -> Unit {

    override fun invoke(p1: Composer?, p2: Int) {
        when(kind) {
            0 -> {
                NewsMessage(
                    msg = message as String,
                    modifier = modifier as Modifier,
                    composer = p1,
                    changedFlags = a_2.o(
                        changedFlags or 1
                    ),
                    defaultFlags = defaultFlags,
                )

            }
            else -> {
                // Kind 0 needs a String and a Modifier. This branch instead reads the
                // NavController from message and the support view model from modifier. Values of
                // other types make these casts throw ClassCastException.
                SupportContactScreen(
                    navController = message as NavController,
                    evt = modifier as SupportContactEvents,
                    composer = p1,
                    changedFlags = a_2.o(
                        changedFlags or 1,
                    ),
                    defaultFlags = defaultFlags,
                )
            }
        }
    }
}
