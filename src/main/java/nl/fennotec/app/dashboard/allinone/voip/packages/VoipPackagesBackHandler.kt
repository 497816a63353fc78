package nl.fennotec.app.dashboard.allinone.voip.packages

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.r1_2
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardViewModel

// Shared action: kinds 0 and 1 dispatch a back press, any other kind loads the mobile dashboard state
class VoipPackagesBackHandler(
    val kind: Int,
    val target: Any?,
) : () -> Any {
    override fun invoke(): Any {
        // Kinds 0 and 1 take the same path. When target is null the ?. call is skipped and Unit is
        // still returned.
        return when (kind) {
            0 -> {
                (target as OnBackPressedDispatcher?)?.d()
                Unit
            }
            1 -> {
                (target as OnBackPressedDispatcher?)?.d()
                Unit
            }
            else -> {
                // Any other kind needs a MobileDashboardViewModel target, or this cast throws
                // ClassCastException. loadData runs before dataState is read, and the r1_2.c
                // result is returned.
                val viewModel = target as MobileDashboardViewModel
                viewModel.loadData(true, false)
                r1_2.c(viewModel.dataState)
            }
        }
    }
}
