/*
 * Replays PromotionList with the stored items, callback, modifier and flags when its restart group
 * re-runs. Arguments follow PromotionList's order: changed bits and flags before the composer.
 * `$changed` is ORed with 1.
 */
package app.dashboard.compose2

import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard

class PromotionListLambda(
    val `$changed`: Int,
    val flags: Int,
    val modifier: androidx.compose.ui.f_2?,
    val `$onClick`: oi.l_2<AllInOnePromotionCard, ei.q_2>,
    val `$items`: cl.b_2<AllInOnePromotionCard>
) : oi.p_2<androidx.compose.runtime.i_2, Int, ei.q_2> {
    override fun invoke(composer: androidx.compose.runtime.i_2, changedFlags: Int): ei.q_2 {
        PromotionList(
            androidx.compose.foundation.a_2.o(`$changed` or 1),
            flags,
            composer,
            modifier,
            `$onClick`,
            `$items`
        )
        return ei.q_2.a
    }
}
