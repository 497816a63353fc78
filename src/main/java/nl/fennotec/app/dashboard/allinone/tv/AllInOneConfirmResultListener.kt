/*
 * Reads the confirm model that a closed dialog stored in its fragment result bundle and passes it
 * to the onCancel callback given at construction.
 */
package nl.fennotec.app.dashboard.allinone.tv

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

class AllInOneConfirmResultListener(
    private val onCancel: (AllInOneConfirmUIModel) -> Unit,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Android 13 (API 33) and later use the typed lookup, while older releases use the
        // deprecated untyped one with a safe cast. Either way, a missing or wrong-typed entry
        // yields null, and requireNotNull then throws before onCancel is called.
        val model: AllInOneConfirmUIModel? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("allInOneConfirmUIModel", AllInOneConfirmUIModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("allInOneConfirmUIModel") as? AllInOneConfirmUIModel
        }
        requireNotNull(model)
        onCancel(model)
    }
}
