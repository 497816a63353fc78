// Stand-in for an obfuscated class the app's minifier placed in com.google.android.exoplayer2: a
// fragment result listener shared by several screens, the kind choosing the screen. Kind 3: the
// phone packages screen's confirmation sheet was confirmed.
package com.google.android.exoplayer2

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import nl.fennotec.app.dashboard.allinone.voip.packages.VoipPackagesActivity
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

class b0_2(private val kind: Int, private val target: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        require(kind == 3) { "No fragment result listener of kind $kind" }
        val activity = target as VoipPackagesActivity
        val model = requireNotNull(
            BundleCompat.getSerializable(result, "allInOneConfirmUIModel", AllInOneConfirmUIModel::class.java),
        )
        // Recorded first, so the event counts even when applying the change fails.
        activity.presenter.analytics.trackEvent(
            if (model.isAppend) "ba_add_voip_package" else "ba_remove_voip_package",
            "package",
            model.packageName ?: "",
        )
        activity.viewModel.onClickConfirmPackage(model)
    }
}
