/*
 * Function object that forwards each call unchanged to the given logout callback.
 */
package nl.fennotec.app.more

class LogoutClickWrapper(private val onLogoutClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onLogoutClick()
    }
}
