package nl.fennotec.app.dashboard.energy

import allocation.AllocationBottomSheetState
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.EnergyPopUpEvent
import ui.SnackbarHelper
import ui.showErrorSnackbar
import nl.fennotec.app.dashboard.energy.view.sweater.SweaterCampaignDialogFragment
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardViewModel
import nl.fennotec.app.presentation.dashboard.energy.HomeEnergyScreen

/**
 * Bundles what the dashboard fragment needs; only the fragment itself may be null.
 */
class EnergyDashboardDependencies(
    @JvmField val fragment: EnergyDashboardFragment?,
    @JvmField val allocationBottomSheet: AllocationBottomSheetState,
    @JvmField val sweaterCampaignPopUp: SweaterCampaignDialogFragment,
    @JvmField val featureFlags: FeatureToggles,
    @JvmField val viewModel: EnergyDashboardViewModel,
    @JvmField val tracker: HomeEnergyScreen,
) {

    /** Shows a pop-up the dashboard's view model asks for, over the fragment; nothing without one. */
    fun handlePopUp(event: EnergyPopUpEvent) {
        val fragment = fragment ?: return
        // The dashboard left the screen (another tab chosen saves its state): a dialog shown now
        // would throw, which ends the window's recomposer, and no screen of the window updates.
        if (fragment.parentFragmentManager.isStateSaved) return
        when (event) {
            is EnergyPopUpEvent.ShowSweaterCampaignPopUp ->
                if (!sweaterCampaignPopUp.isAdded) sweaterCampaignPopUp.show(fragment.parentFragmentManager, SWEATER_CAMPAIGN_TAG)
            is EnergyPopUpEvent.ShowAllocationPermissionPopUp ->
                if (!allocationBottomSheet.isAdded) allocationBottomSheet.show(fragment.parentFragmentManager, ALLOCATION_TAG)
            is EnergyPopUpEvent.ShowDailyReadingsMandateGranted -> fragment.view?.let {
                SnackbarHelper.makeSnackbar(it, fragment.getString(R.string.energy_dashboard_daily_readings_mandate_granted)).show()
            }
            is EnergyPopUpEvent.ShowUpdateMandateFailed ->
                fragment.view?.showErrorSnackbar(R.string.energy_dashboard_update_mandate_failed)?.show()
        }
    }

    /** Closes the dashboard's pop-ups that are still open (the fragment goes). */
    fun b() {
        if (allocationBottomSheet.isAdded) allocationBottomSheet.dismissAllowingStateLoss()
        if (sweaterCampaignPopUp.isAdded) sweaterCampaignPopUp.dismissAllowingStateLoss()
    }

    private companion object {
        const val SWEATER_CAMPAIGN_TAG = "SweaterCampaignDialogFragment"
        const val ALLOCATION_TAG = "AllocationBottomSheetState"
    }
}
