/*
 * Replays one of two screen calls as a (Composer, Int) function, chosen by arity. 0 draws
 * MobileDashboardScreen from a dashboard view model, a header view model and feature toggles. Any
 * other value draws ProductPickerScreen from a picker view model, a product type and a dismiss
 * callback.
 */
package nl.fennotec.app.dashboard.mobile

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.w0_2
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.picker.ProductPickerScreen
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardViewModel
import nl.fennotec.app.presentation.picker.ProductPickerViewModel

/**
 * secondary and callbackOrFlags are typed Any, and primary only as w0_2. Each is cast per branch,
 * so values that do not match arity throw ClassCastException when invoked.
 */
class MobileDashboardContentLambda(val primary: w0_2, val secondary: Any, val callbackOrFlags: Any, val modifier: Modifier?, val changed: Int, val changedFlags: Int, val arity: Int) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        if (arity != 0) {
            val viewModel = primary as ProductPickerViewModel
            val productType = secondary as ProductType
            val onDismiss = callbackOrFlags as () -> Unit
            // changedFlags goes through unchanged as the last argument, while changed gets bit 0
            // set before a_2.o, so 0 becomes 1.
            val defaultFlags = changedFlags
            ProductPickerScreen(viewModel, productType, onDismiss, modifier, composer, a_2.o(changed or 1), defaultFlags)
        } else {
            val viewModel = primary as MobileDashboardViewModel
            val headerViewModel = secondary as DashboardHeaderViewModel
            val featureFlags = callbackOrFlags as FeatureToggles
            val defaultFlags = changedFlags
            MobileDashboardScreen(viewModel, headerViewModel, featureFlags, modifier, composer, a_2.o(changed or 1), defaultFlags)
        }
    }

}
