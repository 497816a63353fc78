/*
 * Repeats a HighlightText call with the stored label and modifier. The stored changed goes through
 * a_2.o with bit 0 set, index fills the last argument, and changed1 is unused.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2

class LabelledSelectorContent(
    private val label: String,
    private val modifier: f_2?,
    private val changed: Int,
    private val index: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed1: Int) {
        HighlightText(
            label,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            index,
        )
    }
}
