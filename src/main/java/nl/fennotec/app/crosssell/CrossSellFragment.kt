/*
 * Shows the cross-sell screen for one CrossSellAddressOffer carried in the fragment's arguments.
 * newInstance stores the offer in a Bundle, the Koin viewModel delegate reads it back as its
 * constructor parameter, and onCreateView renders CrossSellScreen with that view model and a
 * CrossSellFragmentHolder navigator.
 */
package nl.fennotec.app.crosssell

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.createComposeView
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.presentation.crosssell.CrossSellViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrossSellFragment : Fragment() {

    /**
     * Lazy, so the holder is built once per fragment instance, on first use.
     */
    private val navigator by lazy { CrossSellFragmentHolder(this) }

    /**
     * The lambda runs only when the view model is first created; arguments lacking the offer make
     * requireNotNull throw, while null arguments pass a null parameter.
     */
    private val viewModel: CrossSellViewModel by viewModel {
        parametersOf(
            arguments?.let { bundle ->
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable(CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY, CrossSellAddressOffer::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable(CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY) as? CrossSellAddressOffer
                    },
                )
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView {
            CrossSellScreen(viewModel = viewModel, navigator = navigator)
        }
    }

    companion object {
        const val CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY = "CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY"

        fun newInstance(crossSellOffer: CrossSellAddressOffer): CrossSellFragment {
            val fragment = CrossSellFragment()
            val bundle = Bundle()
            bundle.putSerializable(CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY, crossSellOffer)
            fragment.arguments = bundle
            return fragment
        }
    }
}
