/*
 * Repeats an AccordionItem call with the stored title, content lambda, modifier and two Long
 * colors whenever it is invoked.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2

class TitledCardContent(
    private val title: String,
    private val content: Function2<i_2, Int, Unit>,
    private val modifier: f_2?,
    private val backgroundColor: Long,
    private val borderColor: Long,
    private val changed: Int,
    private val flags: Int,
) : Function2<i_2, Int, Unit> {
    /**
     * changed1 is unused. The stored changed goes through a_2.o with bit 0 set, and flags passes
     * as given.
     */
    override fun invoke(composer: i_2, changed1: Int) {
        AccordionItem(
            title,
            content,
            modifier,
            backgroundColor,
            borderColor,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            flags,
        )
    }
}
