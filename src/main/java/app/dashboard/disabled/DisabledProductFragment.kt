/*
 * Hosts ProductDisabledContent inside a fragment. The product type travels in the arguments Bundle
 * under ARG_PRODUCT_TYPE: Factory.newInstance writes it and onCreateView reads it back. Instances
 * must therefore be created through newInstance or be given that argument some other way.
 */
package app.dashboard.disabled

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ui.composeView
import nl.fennotec.app.dashboard.energy.costs.getProductType
import nl.fennotec.app.domain.product.ProductType

class DisabledProductFragment : Fragment() {

    object Factory {

        fun newInstance(productType: ProductType): DisabledProductFragment {
            return DisabledProductFragment().also { fragment ->
                fragment.arguments = bundleOf(
                    ARG_PRODUCT_TYPE to productType
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            ProductDisabledContent(
                requireArguments().let {
                    // From API 33 the read is delegated to getProductType. Below that, the
                    // deprecated getSerializable is cast with as?, which the Suppress covers, so a
                    // missing or non-ProductType value becomes null and leads to the
                    // IllegalArgumentException.
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getProductType()
                    } else {
                        it.getSerializable(ARG_PRODUCT_TYPE) as? ProductType
                    }
                } ?: throw IllegalArgumentException("Required value was null."),
                Modifier
                    .fillMaxSize()
            )
        }
    }

    companion object {
        private const val ARG_PRODUCT_TYPE = "productType"
    }

}
