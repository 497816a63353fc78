/*
 * Receives a fragment result, reads the confirm model stored under "allInOneConfirmUIModel" and
 * hands it to onConfirm, without looking at the request key.
 */
package dashboard.confirm

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

class ConfirmResultListener(val onConfirm: (AllInOneConfirmUIModel) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // requireNotNull throws IllegalArgumentException when the entry is missing or of another
        // type, so onConfirm never gets null.
        val allInOneConfirmUIModel: AllInOneConfirmUIModel =
            requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("allInOneConfirmUIModel", AllInOneConfirmUIModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("allInOneConfirmUIModel") as? AllInOneConfirmUIModel
                }
            )
        onConfirm(allInOneConfirmUIModel)
    }
}
