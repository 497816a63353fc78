/*
 * Wraps an onClose callback as a function object whose invoke simply runs it.
 */
package nl.fennotec.app.more.contract

class OnCloseAction(val onClose: () -> Unit) : () -> Unit{

    override operator fun invoke() {
        onClose()
    }
}
