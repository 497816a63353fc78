/*
 * One restart function serves two composables. Kind 0 calls messageSnackbar with payload as its
 * text, and any other kind calls LoginButton with payload as its click callback.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.onboarding.LoginButton

// Shared restart lambda; kind selects which composable the payload belongs to.
class ComposableSwitchLambda(
    val payload: Any,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // A payload that does not match its kind makes the cast throw. In both branches the lowest
        // bit of changed is set before it is handed on, and LoginButton takes the values in a
        // different order.
        when (kind) {
            0 -> messageSnackbar(payload as String, modifier, p1, a_2.o(changed or 1), defaults)
            else -> LoginButton(
                a_2.o(changed or 1),
                defaults,
                p1,
                modifier,
                payload as () -> Unit,
            )
        }
    }
}
