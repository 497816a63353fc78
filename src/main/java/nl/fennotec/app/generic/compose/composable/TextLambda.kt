/*
 * Runs errorSnackbar again with the captured text and modifier, setting the lowest bit of changed
 * before a_2.o.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TextLambda(
    val text: String,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        errorSnackbar(text, modifier, p1, a_2.o(changed or 1), defaults)
    }
}
