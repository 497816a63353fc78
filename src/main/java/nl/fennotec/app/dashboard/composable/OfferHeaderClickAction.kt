/*
 * Forwards a click to callback with a payload typed by kind.
 */
package nl.fennotec.app.dashboard.composable

import graph.GraphPeriod
import app.dashboard.offers.RenewalCardOffer

class OfferHeaderClickAction(
    val kind: Int,
    val payload: Any,
    val callback: (Any?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 expects a RenewalCardOffer and any other kind a GraphPeriod.Selectable. A
        // mismatched payload fails its cast.
        when (kind) {
            0 -> {
                val renewalCard = payload as RenewalCardOffer
                callback.invoke(renewalCard)
            }
            else -> {
                val graphPeriod = payload as GraphPeriod.Selectable<*>
                callback.invoke(graphPeriod)
            }
        }
    }
}
