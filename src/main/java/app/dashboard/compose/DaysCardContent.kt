/*
 * Calls RemainingDays with the stored day text and modifier when invoked with a composer. It
 * forwards changedBits with bit 1 set and defaultBits unchanged.
 */
package app.dashboard.compose

import ui.text.UiText

class DaysCardContent(
    val days: UiText,
    val modifier: androidx.compose.ui.f_2,
    val changedBits: Int,
    val defaultBits: Int,
) : (Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.i_2
        p2 as Int
        RemainingDays(
            days,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changedBits or 1),
            defaultBits,
        )
    }
}
