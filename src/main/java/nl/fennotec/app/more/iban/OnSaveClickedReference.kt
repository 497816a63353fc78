/*
 * Forwards each save callback's IBAN and account holder strings unchanged to the view model's
 * onSaveClicked.
 */
package nl.fennotec.app.more.iban

import nl.fennotec.app.presentation.more.iban.EditIbanViewModel

internal class OnSaveClickedReference(
    private val receiver: EditIbanViewModel
) : (String, String) -> Unit {

    override fun invoke(iban: String, accountHolder: String) {
        receiver.onSaveClicked(iban, accountHolder)
    }
}
