/*
 * Adapts the view model's onBackPressed into a () -> Unit callback that forwards each call.
 */
package nl.fennotec.app.more.iban

import nl.fennotec.app.presentation.more.iban.EditIbanViewModel

internal class OnBackPressedReference(
    private val receiver: EditIbanViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.onBackPressed()
    }
}
