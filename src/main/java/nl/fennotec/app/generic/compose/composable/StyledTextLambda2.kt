/*
 * Makes an OnyxText call again with the captured text, modifier, Long colour and line settings
 * whenever invoked with a Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class StyledTextLambda2(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val maxLines: Int,
    val softWrap: Boolean,
    val minLines: Int,
    val overflow: Int,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // overflow travels as a plain Int. changed has its lowest bit set before a_2.o, and
        // defaults is passed as stored.
        OnyxText(
            text,
            modifier,
            color,
            maxLines,
            softWrap,
            minLines,
            overflow,
            p1,
            a_2.o(changed or 1),
            defaults,
        )
    }
}
