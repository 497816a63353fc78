package nl.fennotec.app.dashboard.energy;

import android.content.Context;

import androidx.compose.foundation.k_2;

import nl.fennotec.app.R;
import nl.fennotec.app.dashboard.energy.editmonthly.MonthlyAmountManagerActivity;
import nl.fennotec.app.generic.content.view.ContentPageActivity;
import nl.fennotec.app.presentation.dashboard.energy.EnergyNavigationEvent;
import nl.fennotec.app.presentation.dashboard.energy.EnergyPopUpEvent;
import nl.fennotec.app.presentation.dashboard.header.HeaderAction;

import timber.log.Timber;
import ui.SnackbarHelper;

/**
 * Holds a reference to the fragment, keeping it reachable for as long as the holder lives.
 */
public final class EnergyDashboardHolder {
    public final EnergyDashboardFragment fragment;

    public EnergyDashboardHolder(EnergyDashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the screen a navigation event of the energy dashboard asks for. Screens whose
     * activity is not in the build yet are logged instead of opened.
     */
    public void navigate(EnergyNavigationEvent event) {
        Context context = fragment.requireContext();
        if (event instanceof EnergyNavigationEvent.OpenUrl) {
            k_2.s(context, ((EnergyNavigationEvent.OpenUrl) event).getUrl());
        } else if (event instanceof EnergyNavigationEvent.OpenContentPage) {
            context.startActivity(ContentPageActivity.IntentFactory.INSTANCE.createIntent(
                    context, ((EnergyNavigationEvent.OpenContentPage) event).getPageId()));
        } else if (event instanceof EnergyNavigationEvent.OpenUpdateMontlyAmount) {
            context.startActivity(MonthlyAmountManagerActivity.Companion.createIntent(context));
        } else {
            Timber.w("Energy dashboard: no screen in the build for %s", event);
        }
    }

    /** Opens what the dashboard header asks for: its links; the offer screens are not in the build yet. */
    public void navigate(HeaderAction action) {
        if (action instanceof HeaderAction.OpenUrl) {
            k_2.s(fragment.requireContext(), ((HeaderAction.OpenUrl) action).getUrl());
        } else {
            Timber.w("Dashboard header: no screen in the build for %s", action);
        }
    }

    /** Shows a pop-up event of the energy dashboard on the fragment's view. */
    public void handlePopUp(EnergyPopUpEvent event) {
        if (fragment.getView() == null) {
            return;
        }
        if (event instanceof EnergyPopUpEvent.ShowDailyReadingsMandateGranted) {
            SnackbarHelper.INSTANCE.makeSnackbar(fragment.requireView(),
                    fragment.getString(R.string.energy_dashboard_daily_readings_mandate_granted),
                    false, R.color.onyx, null, null, null,
                    R.style.BtBody1Light, R.style.BtBody1LightBold).show();
        } else if (event instanceof EnergyPopUpEvent.ShowUpdateMandateFailed) {
            SnackbarHelper.INSTANCE.showErrorSnackbar(fragment.requireView(),
                    R.string.energy_dashboard_update_mandate_failed, null, null).show();
        } else {
            Timber.w("Energy dashboard: no pop-up in the build for %s", event);
        }
    }
}
