/*
 * Hosts the energy dashboard as a Compose screen and turns view-model UI states into snackbars.
 * onCreate maps dialog fragment results to view-model actions, and onCreateView builds a
 * ComposeView fed by the view models, a state holder and a callback provider. onViewCreated
 * collects three view-model flows plus the header's URL flow. In those flows a Loading state
 * stores its progress snackbar in a field, so that a later state can dismiss it. onDestroy calls
 * b() on the injected dependencies before the superclass teardown.
 */
package nl.fennotec.app.dashboard.energy

import allocation.AllocationBottomSheetState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.snackbar.Snackbar
import com.jalsanix.utility.utils.android.extensions.collectWithLifecycle
import compose.ComposeHelpers
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.dashboard.energy.EnergyDashboardDependencies
import nl.fennotec.app.dashboard.energy.view.sweater.SweaterCampaignDialogFragment
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardViewModel
import nl.fennotec.app.presentation.dashboard.energy.HomeEnergyScreen
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import uistate.UiState as UIState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ui.makeSnackbar
import ui.showErrorSnackbar
import ui.showProgressSnackbar

class EnergyDashboardFragment :
    Fragment(),
    KoinComponent {
    private val energyState by lazy {
        EnergyDashboardHolder(this)
    }
    private val energyViewModel by viewModel<EnergyDashboardViewModel>()
    private val countdownViewModel by viewModel<TelnoRaCountdownViewModel>()
    /**
     * Koin gets EnergyDashboardProvider.DASHBOARD_HEADER as a construction parameter for this view
     * model.
     */
    private val headerViewModel by viewModel<DashboardHeaderViewModel>(
        parameters = { parametersOf(EnergyDashboardProvider.DASHBOARD_HEADER) },
    )

    private val bottomSheetHandler by inject<EnergyDashboardDependencies>()
    private val dataProvider by inject<FeatureToggles>()
    private val deferredCallback by lazy { SweaterViewProvider() }
    private val deferredAction by lazy { EnergyDashboardModelProvider() }
    private val screenCallbacks by lazy { EnergyDashboardLazyProvider(this) }
    /**
     * Each snackbar field starts null and is set only by a Loading state; dismissals go through
     * ?., so a Content state with no earlier Loading does nothing.
     */
    private var allocationSnackbar: Snackbar? = null
    private var bottomSheetSnackbar: Snackbar? = null
    private var deeplinkSnackbar: Snackbar? = null

    // What the screen's pop-up handler (EnergyDashboardLazyProvider) reads from the fragment.
    val allocationBottomSheet: AllocationBottomSheetState by lazy { deferredAction() as AllocationBottomSheetState }
    /**
     * The cast throws ClassCastException on first access if deferredCallback() returns anything
     * other than a SweaterCampaignDialogFragment. The same holds for allocationBottomSheet above.
     */
    val sweaterCampaignPopUp: SweaterCampaignDialogFragment by lazy { deferredCallback() as SweaterCampaignDialogFragment }
    val tracker: HomeEnergyScreen by inject()
    val viewModel: EnergyDashboardViewModel get() = energyViewModel
    val featureFlags: FeatureToggles get() = dataProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These listeners are registered in onCreate rather than with the view, so they survive
        // view recreation. Each result key triggers a different view-model action, and the result
        // bundle is ignored.
        setFragmentResultListener("onAgreeClicked") { _, _ -> energyViewModel.setup() }
        setFragmentResultListener("onLaterClicked") { _, _ -> energyViewModel.launch() }
        setFragmentResultListener("onPositiveClick") { _, _ -> energyViewModel.continueCampaign() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView =
            ComposeHelpers.createComposeView(
                this@EnergyDashboardFragment,
            ) {
                // The whole UI comes from this composable. It gets the view models, the lazily
                // created state holder and screenCallbacks, which reads the public properties
                // above.
                EnergyDashboardScreen(
                    modifier =
                        Modifier.background(
                            colorResource(R.color.off_white),
                        ),
                    viewModel = energyViewModel,
                    state = energyState,
                    dependencies = screenCallbacks,
                    countdownViewModel = countdownViewModel,
                    headerViewModel = headerViewModel,
                    dataProvider = dataProvider,
                )
            }

        return composeView
    }

    override fun onDestroy() {
        // b() runs before super.onDestroy(), while the fragment is still in its destroy callback.
        bottomSheetHandler.b()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Collecting against viewLifecycleOwner stops these flows when the view is destroyed and
        // starts them again for a new view. The fragment itself may outlive its view.
        energyViewModel.allocationMandateState.collectWithLifecycle(viewLifecycleOwner, ::bindAllocationMandateState)

        energyViewModel.openUrlState.collectWithLifecycle(viewLifecycleOwner, ::bindOpenURLState)

        energyViewModel.allocationBottomSheetState.collectWithLifecycle(viewLifecycleOwner, ::bindAllocationBottomSheetState)

        // The header's URL flow uses the same binder as the energy view model's flow, so both
        // write to and dismiss the single deeplinkSnackbar field.
        headerViewModel.openUrlState.collectWithLifecycle(viewLifecycleOwner, ::bindOpenURLState)
    }

    /**
     * Each Loading replaces the stored snackbar reference. Error shows a separate error snackbar,
     * and only Content dismisses the stored one.
     */
    private fun bindAllocationMandateState(state: UIState) {
        when (state) {
            is UIState.Loading -> allocationSnackbar = view?.showProgressSnackbar(R.string.allocation_loading)
            is UIState.Error -> view?.showErrorSnackbar(R.string.allocation_error)?.show()
            is UIState.Content -> allocationSnackbar?.dismiss()
        }
    }

    /**
     * The state is nullable, and null is ignored. The other branches first dismiss any progress
     * snackbar from Loading.
     */
    private fun bindAllocationBottomSheetState(state: UIState?) {
        when (state) {
            is UIState.Loading -> {
                bottomSheetSnackbar = view?.showProgressSnackbar(R.string.allocation_permission_bottom_sheet_loading_message)
            }
            is UIState.Error -> {
                bottomSheetSnackbar?.dismiss()
                // The retry action calls continueCampaign(), the same action as the
                // "onPositiveClick" fragment result.
                view
                    ?.showErrorSnackbar(
                        text = R.string.allocation_permission_bottom_sheet_error_message,
                        actionText = R.string.allocation_permission_bottom_sheet_retry_button_title,
                        action = { energyViewModel.continueCampaign() },
                    )?.show()
            }
            is UIState.Content -> {
                bottomSheetSnackbar?.dismiss()

                // The check icon is a new ImageView built with requireContext(), so this branch
                // expects the fragment to be attached.
                view
                    ?.makeSnackbar(
                        text = getString(R.string.allocation_permission_bottom_sheet_success_message),
                        leftIcon =
                            ImageView(requireContext()).apply {
                                setImageResource(R.drawable.ic_check)
                            },
                    )?.show()
            }
            null -> Unit
        }
    }

    /**
     * Both URL flows share this binder. On Error it shows a failure snackbar without dismissing
     * deeplinkSnackbar, and only Content dismisses it.
     */
    private fun bindOpenURLState(state: UIState) {
        when (state) {
            is UIState.Loading -> {
                deeplinkSnackbar = view?.showProgressSnackbar(R.string.deeplink_opening_text)
            }
            is UIState.Error -> {
                view?.showErrorSnackbar(R.string.deeplink_opening_failed_text)?.show()
            }
            is UIState.Content -> {
                deeplinkSnackbar?.dismiss()
            }
        }
    }
}
