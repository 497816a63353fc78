/*
 * Forwards each (String, String) callback to the view model's onFieldsChanged, keeping both
 * arguments in order.
 */
package nl.fennotec.app.more.iban

import nl.fennotec.app.presentation.more.iban.EditIbanViewModel

internal class OnFieldsChangedReference(
    private val receiver: EditIbanViewModel
) : (String, String) -> Unit {

    override fun invoke(
        first: String,
        second: String
    ) {
        receiver.onFieldsChanged(first, second)
    }
}
