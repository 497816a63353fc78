/*
 * Keeps every argument of one SupportItemRow call, so invoking it with a Composer repeats that
 * call; the flags argument is ignored.
 */
package nl.fennotec.app.support.landing

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem

class ItemLambda(
    val item: SupportLandingItem,
    val onClick: (SupportLandingItem) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(
        composer: Composer?,
        flags: Int?
    ) {
        // changed gets its lowest bit set before going through a_2.o; changed1 passes through as
        // is.
        SupportItemRow(item, onClick, modifier, composer, a_2.o(changed.or(1)), changed1)
    }
}
