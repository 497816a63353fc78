// Stand-in for an obfuscated class the app's minifier placed in com.google.android.exoplayer2: the
// phone packages screen's listener for a confirmation sheet closed without confirming.
package com.google.android.exoplayer2

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import nl.fennotec.app.dashboard.allinone.voip.packages.VoipPackagesActivity
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

class c0_2(private val activity: VoipPackagesActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val model = requireNotNull(
            BundleCompat.getSerializable(result, "allInOneConfirmUIModel", AllInOneConfirmUIModel::class.java),
        )
        // Only recorded: the package stays as it was.
        activity.presenter.analytics.trackEvent(
            if (model.isAppend) "ba_cancel_voip_package" else "ba_cancel_remove_voip_package",
            "package",
            model.packageName ?: "",
        )
    }
}
