/*
 * Re-runs one of two composables from stored arguments when the composer restarts this lambda. The
 * composer's own changedFlags are ignored; the stored `$changed` is ORed with 1 and passed through
 * a_2.o instead.
 */
package app.dashboard.compose2

import nl.fennotec.app.dashboard.mobile.simcard.SimCardFragmentHolder
import nl.fennotec.app.dashboard.mobile.simcard.SimCardScreen
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import nl.fennotec.app.presentation.dashboard.mobile.simcard.SimCardViewModel

// Restart lambda shared by the promotions list and the SIM card screen; variant selects which one.
class DashboardContentLambda(
    val first: Any?,
    val second: Any?,
    val modifier: androidx.compose.ui.f_2?,
    val `$changed`: Int,
    val flags: Int,
    val variant: Int
) : oi.p_2<androidx.compose.runtime.i_2, Int, ei.q_2> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.i_2, changedFlags: Int): ei.q_2 {
        when (variant) {
            // Here first must be the cl.b_2 of cards and second the click callback. Only their raw
            // types are checked by these casts, not the card type inside them.
            0 -> {
                AllInOnePromotions(
                    androidx.compose.foundation.a_2.o(`$changed` or 1),
                    flags,
                    composer,
                    modifier,
                    second as oi.l_2<AllInOnePromotionCard, ei.q_2>,
                    first as cl.b_2<AllInOnePromotionCard>
                )
            }

            else -> {
                // The pairing differs from variant 0: first is cast to SimCardFragmentHolder and
                // second to SimCardViewModel, so any nonzero variant must be built that way.
                SimCardScreen(
                    first as SimCardFragmentHolder,
                    second as SimCardViewModel,
                    modifier,
                    composer,
                    androidx.compose.foundation.a_2.o(`$changed` or 1),
                    flags
                )
            }
        }
        return ei.q_2.a
    }
}
