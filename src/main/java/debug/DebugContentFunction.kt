/*
 * Holds the arguments of DebugActivity.ScreenContent, so invoking it with a composer calls
 * ScreenContent again with the same modifier and defaultMask. It passes changed ORed with 1
 * through a_2.o and ignores resourceId.
 */
package debug

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.f_2
import nl.fennotec.app.debug.DebugActivity

class DebugContentFunction(
    val activity: DebugActivity,
    val modifier: f_2,
    val changed: Int,
    val defaultMask: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        resourceId: Int,
    ) {
        val changedFlags = a_2.o(changed or 0x1)
        activity.ScreenContent(modifier, composer, changedFlags, defaultMask)
    }
}
