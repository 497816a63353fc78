/*
 * Stores the arguments of one InfoSection call (the title, the optional modifier and both flag
 * values) and replays that call on invoke, with bit 1 added to changedFlags.
 */
package nl.fennotec.app.support.faq

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class FaqTitleContent(
    val title: String,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        InfoSection(
            title,
            modifier,
            composer, a_2.o(changedFlags or 1), defaultFlags,
        )
    }
}
