/*
 * Binds one bank item to a click callback so the pair can be passed on as a no-argument action.
 */
package nl.fennotec.app.dashboard.mobile.banklist

import nl.fennotec.app.domain.generic.content.model.BankItem

class BankItemClickAction(private val onItemClicked: (BankItem) -> Unit, private val bankItem: BankItem) : Function0<Unit> {
    override fun invoke() {
        onItemClicked(bankItem)
    }

}
