/*
 * Calls InfoWithDatesAndWithoutAdvice again with the captured scope and the yearly invoice text.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer

// Re-invokes InfoWithDatesAndWithoutAdvice when its recompose scope restarts.
class InfoWithDatesAndWithoutAdviceLambda(
    private val scope: l_2,
    private val yearlyInvoice: String,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Unlike most restart lambdas here this one has no default field, so only the converted
        // changed value follows the Composer.
        InfoWithDatesAndWithoutAdvice(
            scope,
            yearlyInvoice,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1)
        )
    }
}
