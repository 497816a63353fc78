/*
 * Shows the product picker as a bottom sheet. The product type is read from the fragment arguments
 * and passed to the Koin view model as a parameter, and the screen then gets the view model, the
 * type and dismiss. The arguments must be set before the view model or productType is first read.
 */
package nl.fennotec.app.picker

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.composeView
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.energy.costs.TelnoRaExtras
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.picker.ProductPickerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.Serializable

class ProductPickerDialogFragment : BottomSheetDialogFragment() {
    private val viewModel: ProductPickerViewModel by viewModel {
        parametersOf(productType)
    }

    override fun getTheme() = R.style.ContentPageBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        // ::dismiss is passed as the third argument, so the screen can close the sheet itself.
        ProductPickerScreen(
            viewModel = viewModel,
            type = productType,
            ::dismiss,
        )
    }

    val productType: ProductType
        get() {
            // requireArguments throws IllegalStateException if the fragment has no arguments. The
            // getter reads the arguments again on every access.
            val bundle: Bundle = requireArguments()
            // On Android 13 and newer the typed lookup is delegated to TelnoRaExtras; older
            // versions use the untyped getSerializable with a safe cast, so a wrong type becomes
            // null.
            val productType: Serializable? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    TelnoRaExtras.getProductType(bundle)
                } else {
                    bundle.getSerializable("productType") as? ProductType
                }
            // requireNotNull throws IllegalArgumentException when the type is missing. The cast
            // throws ClassCastException for a non-null value of another type.
            return requireNotNull(productType) as ProductType
        }
}
