package nl.fennotec.app.dashboard.energy

import allocation.AllocationBottomSheetState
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
)
