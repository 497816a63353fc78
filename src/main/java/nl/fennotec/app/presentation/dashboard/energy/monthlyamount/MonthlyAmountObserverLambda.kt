/*
 * Acts as a no-argument function whose work is fixed by kind. Kind 0 starts suggestion observation
 * for a MonthlyAmountManagerViewModel and returns a value built from its suggestionUiState. Any
 * other kind returns the activity information of an AllInOneRenewalActivity.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount

import androidx.compose.runtime.r1_2
import com.jalsanix.utility.utils.android.extensions.launchInSerialJob
import nl.fennotec.app.renewal.allinone.AllInOneRenewalActivity

internal class MonthlyAmountObserverLambda(
    private val kind: Int,
    private val target: Any
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                // target must have the type that kind expects, or the cast throws
                // ClassCastException.
                val viewModel = target as MonthlyAmountManagerViewModel
                val action = `MonthlyAmountManagerViewModel$observeSuggestion$1`(viewModel)
                val block = `MonthlyAmountManagerViewModel$observeSuggestion$2`(viewModel, null)
                launchInSerialJob(viewModel, viewModel.updateJob, action, block)
                r1_2.c(viewModel.suggestionUiState)
            }
            else -> {
                AllInOneRenewalActivity.activityInformation(target as AllInOneRenewalActivity)
            }
        }
}
