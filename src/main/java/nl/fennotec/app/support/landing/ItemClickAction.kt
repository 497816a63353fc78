/*
 * Binds an item to onClick so that a call with no arguments reports that item.
 */
package nl.fennotec.app.support.landing

import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem

class ItemClickAction(
    val onClick: (SupportLandingItem) -> Unit,
    val item: SupportLandingItem,
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(item)
    }
}
