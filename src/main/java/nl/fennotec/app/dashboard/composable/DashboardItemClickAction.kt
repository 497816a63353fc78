/*
 * Forwards a click to onClick with a payload whose type is chosen by kind.
 */
package nl.fennotec.app.dashboard.composable

import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.MoreItem
import app.dashboard.offers.RenewalCardOffer

class DashboardItemClickAction(
    val kind: Int,
    val payload: Any,
    val onClick: (Any) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 expects a RenewalCardOffer, kind 1 a MoreItem, and any other kind a ProductType.
        // Every branch calls the same onClick, and a mismatched payload throws ClassCastException.
        when (kind) {
            0 -> {
                val renewalCardOffer = payload as RenewalCardOffer
                onClick.invoke(renewalCardOffer)
            }
            1 -> {
                val moreItem = payload as MoreItem
                onClick.invoke(moreItem)
            }
            else -> {
                val productType = payload as ProductType
                onClick.invoke(productType)
            }
        }
    }
}
