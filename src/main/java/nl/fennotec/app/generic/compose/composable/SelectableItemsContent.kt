/*
 * Repeats a TabSelector call with the stored items, selection, selection callback, label selector
 * and modifier whenever it is invoked.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2

class SelectableItemsContent(
    private val items: cl.b_2<Any?>,
    private val selected: Any?,
    private val onItemSelected: (Any?) -> Unit,
    private val labelSelector: Function3<Any?, Any?, Any?, Any?>,
    private val modifier: f_2?,
    private val changed: Int,
    private val flags: Int,
) : Function2<i_2, Int, Unit> {
    /**
     * changed1 is ignored. The stored changed goes through a_2.o with bit 0 set, and flags is
     * forwarded unchanged.
     */
    override fun invoke(composer: i_2, changed1: Int) {
        TabSelector(
            items,
            selected,
            onItemSelected,
            labelSelector,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            flags,
        )
    }
}
