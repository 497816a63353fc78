/*
 * Kind 0 dismisses a DialogInterface argument; any other kind calls onBackClicked on a
 * LoginActions argument. An argument that does not match the kind fails the cast.
 */
package nl.fennotec.app.more

import android.content.DialogInterface
import nl.fennotec.app.presentation.login.LoginActions

class DialogActionHandler(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as DialogInterface).dismiss()
            else -> (p1 as LoginActions).onBackClicked()
        }
    }
}
