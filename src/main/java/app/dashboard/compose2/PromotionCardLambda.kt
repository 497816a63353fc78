/*
 * Replays PromotionCard with the stored promotion, callback, modifier and flags when its restart
 * group re-runs. `$changed` is ORed with 1 before the call, and the changedFlags argument is
 * ignored.
 */
package app.dashboard.compose2

import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard

class PromotionCardLambda(
    val `$promotion`: AllInOnePromotionCard,
    val `$onClick`: oi.l_2<AllInOnePromotionCard, ei.q_2>,
    val modifier: androidx.compose.ui.f_2?,
    val `$changed`: Int,
    val flags: Int
) : oi.p_2<androidx.compose.runtime.i_2, Int, ei.q_2> {
    override fun invoke(composer: androidx.compose.runtime.i_2, changedFlags: Int): ei.q_2 {
        PromotionCard(
            `$promotion`,
            `$onClick`,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(`$changed` or 1),
            flags
        )
        return ei.q_2.a
    }
}
