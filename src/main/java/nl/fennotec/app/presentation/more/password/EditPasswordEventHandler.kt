/*
 * Closes the password view; EditPasswordViewModel emits it on close.
 */
package nl.fennotec.app.presentation.more.password

class EditPasswordEventHandler : (PasswordView) -> Unit {

    override fun invoke(view: PasswordView) {
        view.close()
    }
}
