/*
 * Replays one FaqCategoryItem call with the stored title, onClick and optional modifier. This
 * target takes the flag values and the composer first, then the modifier, title and onClick.
 */
package nl.fennotec.app.support.faq

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class FaqTitledButtonContent(
    val title: String,
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        FaqCategoryItem(
            a_2.o(changedFlags or 1), defaultFlags, composer,
            modifier,
            title,
            onClick,
        )
    }
}
