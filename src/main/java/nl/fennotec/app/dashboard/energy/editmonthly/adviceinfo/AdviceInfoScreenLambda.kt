/*
 * Carries the view model, the optional action callback and the optional modifier of one
 * AdviceInformationScreen call, so that call can be made again with the same objects.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInformationViewModel

// Re-invokes AdviceInformationScreen when its recompose scope restarts.
class AdviceInfoScreenLambda(
    private val viewModel: AdviceInformationViewModel,
    private val onActionClick: (() -> Unit)?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // onActionClick may be null and is passed on unchanged, and the same view model instance
        // is reused on every invocation.
        AdviceInformationScreen(
            viewModel,
            onActionClick,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            default
        )
    }
}
