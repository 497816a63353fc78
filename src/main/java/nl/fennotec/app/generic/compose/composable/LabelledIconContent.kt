/*
 * Holds the arguments of one ArrowTextRow call and repeats that call when invoked, passing the
 * text, modifier, enabled flag, both icons and onClick as stored.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2
import androidx.compose.ui.graphics.painter.Painter

class LabelledIconContent(
    private val text: String,
    private val modifier: f_2?,
    private val enabled: Boolean?,
    private val startIcon: Painter?,
    private val endIcon: Painter?,
    private val onClick: Function0<Unit>?,
    private val changed: Int,
    private val flags: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed1: Int) {
        // changed1 is ignored. The stored changed goes through a_2.o with bit 0 set, and flags
        // passes as given.
        ArrowTextRow(
            text,
            modifier,
            enabled,
            startIcon,
            endIcon,
            onClick,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            flags,
        )
    }
}
