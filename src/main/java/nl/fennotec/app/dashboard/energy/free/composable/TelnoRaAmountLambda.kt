/*
 * Stores the arguments of one DiscountCard call and replays that call when invoked, passing
 * amount, modifier and defaultFlags unchanged.
 */
package nl.fennotec.app.dashboard.energy.free.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TelnoRaAmountLambda(
    val amount: String,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    override operator fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        val modifier = modifier
        val defaultFlags = defaultFlags
        // The invoke's own changed argument is ignored, and the stored changedFlags with bit 1 set
        // go through a_2.o, so 4 becomes 5 first.
        val flags = androidx.compose.foundation.a_2.o(changedFlags or 1)
        DiscountCard(
            amount,
            modifier,
            composer,
            flags,
            defaultFlags,
        )
    }
}
