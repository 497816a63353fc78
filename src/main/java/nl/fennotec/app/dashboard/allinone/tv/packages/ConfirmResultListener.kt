/*
 * Handles a confirmed TV package change by reading the AllInOneConfirmUIModel from the result
 * bundle, logging an add or remove event with the package title, and then handing the model to the
 * activity's view model.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

class ConfirmResultListener(private val activity: TvPackagesActivity) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A missing or wrong-typed model throws here, before any tracking or state change.
        val confirmUiModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(
                "allInOneConfirmUIModel",
                AllInOneConfirmUIModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("allInOneConfirmUIModel") as? AllInOneConfirmUIModel
        } ?: throw IllegalArgumentException("Required value was null.")

        val isAdding = confirmUiModel.isAdding
        if (isAdding) {
            activity.analyticsTracker.analytics.trackEvent("ba_add_tv_package", "package", confirmUiModel.title ?: "")
        } else {
            activity.analyticsTracker.analytics.trackEvent("ba_remove_tv_package", "package", confirmUiModel.title ?: "")
        }
        // Only this confirm path applies the change, while the cancel listener just logs.
        activity.viewModel.confirmChange(confirmUiModel)
    }
}
