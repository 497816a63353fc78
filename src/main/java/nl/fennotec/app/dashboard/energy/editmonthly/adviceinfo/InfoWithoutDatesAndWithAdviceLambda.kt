/*
 * Calls InfoWithoutDatesAndWithAdvice again with nothing but the captured scope and the changed
 * flags.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer

// Re-invokes InfoWithoutDatesAndWithAdvice when its recompose scope restarts.
class InfoWithoutDatesAndWithAdviceLambda(
    private val scope: l_2,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The only value derived here is changed or 1; for changed = 6 that gives 7.
        InfoWithoutDatesAndWithAdvice(scope, composer, androidx.compose.foundation.a_2.o(changed or 1))
    }
}
