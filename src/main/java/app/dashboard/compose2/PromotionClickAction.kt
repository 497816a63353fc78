/*
 * Binds one promotion card to a click callback, giving a no-argument action; each invoke passes
 * that same card to the callback.
 */
package app.dashboard.compose2

import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard

class PromotionClickAction(
    val `$onClick`: oi.l_2<AllInOnePromotionCard, ei.q_2>,
    val `$promotion`: AllInOnePromotionCard
) : oi.a_2<ei.q_2> {
    override fun invoke(): ei.q_2 {
        `$onClick`.invoke(`$promotion`)
        return ei.q_2.a
    }
}
