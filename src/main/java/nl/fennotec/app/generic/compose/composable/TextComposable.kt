/*
 * Captures the arguments of one UppercaseOnyxText call so invoke can repeat it with a supplied
 * Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-invokes the text composable with its captured arguments on recomposition.
class TextComposable(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val maxLines: Int,
    val singleLine: Boolean,
    val changed3: Int,
    val changed1: Int,
    val changed: Int,
    val changed2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The order differs from the constructor: changed3 and changed1 go before the Composer as
        // ordinary arguments, while changed, with its lowest bit set by or 1, and changed2 follow
        // it.
        UppercaseOnyxText(
            text,
            modifier,
            color,
            maxLines,
            singleLine,
            changed3,
            changed1,
            p1,
            changed or 1,
            changed2
        )
    }
}
