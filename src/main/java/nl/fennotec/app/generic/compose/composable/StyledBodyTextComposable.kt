/*
 * Captures one MutedText call, including font weight and italic, so that it can be issued again
 * with the same text, layout and style.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2
import androidx.compose.ui.text.font.q_2

// Calls the text composable again with the captured arguments when its scope recomposes.
class StyledBodyTextComposable(
    @JvmField val text: String,
    @JvmField val modifier: f_2,
    @JvmField val color: Long,
    @JvmField val maxLines: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val textAlign: Int,
    @JvmField val overflow: Int,
    @JvmField val fontWeight: q_2,
    @JvmField val italic: Boolean,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : (i_2, Int) -> Unit {
    /**
     * force is ignored. changed is ORed with 1 before a_2.o, so the lowest bit is always set
     * (changed 2 becomes 3), while defaults passes through untouched.
     */
    override fun invoke(composer: i_2, force: Int) {
        MutedText(
            text,
            modifier,
            color,
            maxLines,
            softWrap,
            textAlign,
            overflow,
            fontWeight,
            italic,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            defaults
        )
    }
}
