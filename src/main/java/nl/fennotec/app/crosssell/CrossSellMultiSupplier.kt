/*
 * Produces a value chosen by kind from a receiver of matching type: Koin parameters holding the
 * offer from a CrossSellFragment's arguments, a DashboardNavigator for a DashboardFragment, or,
 * for a SimCardViewModel, a details request followed by the result of r1_2.c on its uiState. A
 * receiver that does not match kind throws ClassCastException.
 */
package nl.fennotec.app.crosssell

import android.os.Build
import androidx.compose.runtime.r1_2
import nl.fennotec.app.dashboard.navigation.DashboardFragment
import nl.fennotec.app.dashboard.navigation.DashboardNavigator
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.presentation.dashboard.mobile.simcard.SimCardViewModel
import org.koin.core.parameter.parametersOf

/**
 * Supplies one of several values, chosen by [kind], from [receiver].
 */
class CrossSellMultiSupplier(
    val kind: Int,
    val receiver: Any,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = receiver as CrossSellFragment
            // Same read as CrossSellFragment's viewModel parameters: typed lookup on API 33 and
            // above, safe cast below, requireNotNull when the bundle lacks the offer.
            parametersOf(
                fragment.arguments?.let { bundle ->
                    requireNotNull(
                        if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getSerializable(
                                CrossSellFragment.CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY,
                                CrossSellAddressOffer::class.java,
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getSerializable(CrossSellFragment.CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY) as? CrossSellAddressOffer
                        },
                    )
                },
            )
        }
        1 -> {
            val fragment = receiver as DashboardFragment
            // The child manager scopes navigation to fragments nested in this fragment;
            // requireContext throws if the fragment is not attached.
            val fragmentManager = fragment.childFragmentManager
            DashboardNavigator(fragment.requireContext(), fragmentManager)
        }
        else -> {
            val viewModel = receiver as SimCardViewModel
            viewModel.getSimCardDetails()
            r1_2.c(viewModel.uiState)
        }
    }
}
