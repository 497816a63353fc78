/*
 * Holds every argument of one OnyxAltText call so that the call can be repeated with identical
 * inputs.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2

// Calls the text composable again with the captured arguments when its scope recomposes.
class BodyTextComposable(
    @JvmField val text: String,
    @JvmField val modifier: f_2,
    @JvmField val color: Long,
    @JvmField val maxLines: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val textAlign: Int,
    @JvmField val overflow: Int,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : (i_2, Int) -> Unit {
    /**
     * force is ignored. changed is ORed with 1 before a_2.o, so its lowest bit is always set
     * (changed 6 becomes 7), and defaults passes through as captured.
     */
    override fun invoke(composer: i_2, force: Int) {
        OnyxAltText(
            text,
            modifier,
            color,
            maxLines,
            softWrap,
            textAlign,
            overflow,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            defaults
        )
    }
}
