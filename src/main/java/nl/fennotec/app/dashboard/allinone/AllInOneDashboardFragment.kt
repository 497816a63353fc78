/*
 * Hosts the all-in-one dashboard as a Compose view built from a holder, the dashboard view model
 * and a header view model created for ProductType.AllInOne. Once the view exists, it observes
 * three UiState streams. The closed-offer stream drives one progress snackbar, and both deeplink
 * streams share a second one. In each stream, Loading shows progress, Content dismisses it and
 * Error shows an error snackbar. Every resume after the first refetches the dashboard, and tearing
 * down the view resets the injected AllInOneScreen.
 */
package nl.fennotec.app.dashboard.allinone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.jalsanix.utility.utils.android.extensions.observe
import compose.createComposeView
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardViewModel
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneScreen
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import nl.fennotec.app.domain.product.ProductType
import uistate.UiState as UIState
import uistate.UiState.Content
import uistate.UiState.Error
import uistate.UiState.Loading
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ui.showErrorSnackbar
import ui.showProgressSnackbar

class AllInOneDashboardFragment : Fragment(), KoinComponent {

  private val dashboardInteractor by inject<AllInOneScreen>()
  private var crossSellSnackbar: Snackbar? = null
  /**
   * Both deeplink streams share this field, so each Loading replaces it with the newest progress
   * snackbar.
   */
  private var deeplinkSnackbar: Snackbar? = null

  /**
   * Built lazily when the Compose content first reads it, and it wraps this fragment.
   */
  private val presenter by lazy { AllInOneDashboardFragmentHolder(this) }

  private val viewModel by viewModel<AllInOneDashboardViewModel>()

  private val headerViewModel by viewModel<DashboardHeaderViewModel> { parametersOf(ProductType.AllInOne) }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = createComposeView {
    AllInOneDashboardScreen(presenter, viewModel, headerViewModel)
  }

  override fun onResume() {
    // The first onResume only clears initialLoad. Every later onResume calls fetchDashboard with
    // both arguments false.
    if (viewModel.initialLoad) {
      viewModel.initialLoad = false
    } else {
      viewModel.fetchDashboard(false, false)
    }

    super.onResume()
  }

  override fun onDestroyView() {
    // The interactor is reset on every view teardown, before the superclass runs.
    dashboardInteractor.reset()

    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
    viewModel.closedOffer.observe(viewLifecycleOwner, ::bindFetchingCrossSellOfferState)

    viewModel.deeplink.observe(viewLifecycleOwner, ::bindOpenURLState)

    headerViewModel.deepLinkState.observe(viewLifecycleOwner, ::bindOpenURLState)
  }

  private fun bindFetchingCrossSellOfferState(state: UIState) {
    when (state) {
      is Loading -> {
        // If view is null, crossSellSnackbar stays at its previous value and nothing is shown.
        crossSellSnackbar = view?.showProgressSnackbar(
            R.string.all_in_one_closed_dashboard_cross_sell_loading_text)
      }
      is Content -> crossSellSnackbar?.dismiss()
      is Error -> {
        // The progress snackbar is dismissed before the error snackbar appears.
        crossSellSnackbar?.dismiss()
        view?.showErrorSnackbar(
            R.string.all_in_one_closed_dashboard_cross_sell_loading_failed_text, null, null)?.show()
      }
    }
  }

  private fun bindOpenURLState(openURLState: UIState) {
    when (openURLState) {
      is Loading -> {
        deeplinkSnackbar = view?.showProgressSnackbar(R.string.deeplink_opening_text)
      }
      is Content -> deeplinkSnackbar?.dismiss()
      is Error -> {
        // show() is called on the snackbar returned by showErrorSnackbar, and nothing happens when
        // view is null.
        view?.showErrorSnackbar(R.string.deeplink_opening_failed_text, null, null)?.show()
      }
    }
  }

}
