/*
 * Runs one of two click actions chosen by kind. The argument's type must match the kind, because a
 * mismatch fails the cast with ClassCastException.
 */
package nl.fennotec.app.more

import android.content.DialogInterface
import nl.fennotec.app.presentation.deeplink.DeeplinkDestination
import nl.fennotec.app.presentation.login.LoginActions

/**
 * Which action runs is picked by kind: 0 dismisses the DialogInterface it is given, anything else
 * opens the deeplinked dashboard through the LoginActions it is given.
 */
class DialogOrDeeplinkAction(
    private val kind: Int,
    private val destination: DeeplinkDestination.Dashboard,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Only the dialog is dismissed; destination is not read on this path.
            0 -> (p1 as DialogInterface).dismiss()
            else -> (p1 as LoginActions).onProductInfo(destination.productType)
        }
    }
}
