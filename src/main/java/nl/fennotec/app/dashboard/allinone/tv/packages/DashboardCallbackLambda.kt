/*
 * Runs one of three actions chosen by template and casts the untyped navController to the type
 * each action needs, so a mismatched argument throws ClassCastException.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.r1_2
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardViewModel
import nl.fennotec.app.presentation.picker.ProductPickerViewModel

// Shared callback; the index selects which action runs.
internal class DashboardCallbackLambda(private val template: Int, private val navController: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (template) {
            // A null dispatcher is skipped, and Unit is returned either way.
            0 -> {
                (navController as OnBackPressedDispatcher?)?.onBackPressed()
                Unit
            }
            1 -> {
                val viewModel = navController as EnergyDashboardViewModel
                // Data is reloaded before usageState is passed on, and indexes above 1 fall to the
                // picker branch.
                viewModel.loadData(true, false)
                r1_2.c(viewModel.usageState)
            }
            else -> ProductPickerViewModel.createPickerState(navController as ProductPickerViewModel)
        }
    }
}
