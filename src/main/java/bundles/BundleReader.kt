/*
 * Reads the confirmation model from a Bundle with the typed lookup.
 */
package bundles

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

/** Reads the confirmation sheet's model from a fragment result, the typed way (API 33 and up). */
object BundleReader {
    /**
     * This overload exists only from API 33, so callers must check the SDK level first. It returns
     * null when the key is absent or holds another type.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun readSerializable(bundle: Bundle): AllInOneConfirmUIModel? =
        bundle.getSerializable("allInOneConfirmUIModel", AllInOneConfirmUIModel::class.java)
}
