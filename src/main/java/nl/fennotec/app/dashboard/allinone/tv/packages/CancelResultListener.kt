/*
 * Logs an analytics event when the confirmation for a TV package change is cancelled or dismissed,
 * and changes no state. The model's isAdding flag picks between the cancel-add and cancel-remove
 * event names.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

class CancelResultListener(private val activity: TvPackagesActivity) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Android 13 and up use the typed lookup, and older versions use the deprecated one with a
        // safe cast, so a missing or wrong-typed entry reaches the throw.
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
        val tracker = activity.analyticsTracker
        val title = confirmUiModel.title
        if (isAdding) {
            tracker.analytics.trackEvent("ba_cancel_tv_package", "package", title ?: "")
        } else {
            tracker.analytics.trackEvent("ba_cancel_remove_tv_package", "package", title ?: "")
        }
    }
}
