/*
 * Turns energy dashboard navigation events into screen changes for one fragment. navigate tests
 * the event against each known kind in turn. On the first match it builds an intent or navigation
 * action from the event's data and starts it from the fragment's context. Unmatched events only
 * produce a warning log. The fragment must be attached whenever navigate runs, because its context
 * and nav controller are fetched on each call.
 */
package nl.fennotec.app.dashboard.energy;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.k_2;
import androidx.navigation.fragment.NavHostFragment;

import nl.fennotec.app.dashboard.energy.costs.LanteRiaDetailsActivity;
import nl.fennotec.app.dashboard.energy.editmonthly.MonthlyAmountManagerActivity;
import nl.fennotec.app.dashboard.energy.forecaster.GreenEnergyForecasterActivity;
import nl.fennotec.app.dashboard.energy.free.TelnoRaDetailsActivity;
import nl.fennotec.app.dashboard.energy.free.banner.TelnoRaBannerActivity;
import nl.fennotec.app.dashboard.energy.insight.EnergyInsightActivity;
import nl.fennotec.app.dashboard.energy.melrero.MelreRoActivity;
import nl.fennotec.app.dashboard.energy.tariffs.EnergyTariffsDetailsActivity;
import nl.fennotec.app.dashboard.energy.usage.EnergyUsageDetailsActivity;
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit;
import nl.fennotec.app.dashboard.energy.sweater.SweaterCampaignActivity;
import nl.fennotec.app.dashboard.navigation.ActionDashboardToNewsDetails;
import nl.fennotec.app.generic.content.view.ContentPageActivity;
import nl.fennotec.app.presentation.dashboard.energy.EnergyNavigationEvent;

import timber.log.Timber;

public final class EnergyDashboardHolder {
    /**
     * The fragment whose context starts the activities and whose nav controller handles news
     * details.
     */
    public final EnergyDashboardFragment fragment;

    public EnergyDashboardHolder(EnergyDashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the screen a navigation event of the energy dashboard asks for. Screens that are not
     * in the build yet are logged instead of opened.
     */
    public void navigate(EnergyNavigationEvent event) {
        // requireContext throws IllegalStateException when the fragment is not attached, so an
        // event arriving after detach fails here before any branch runs.
        Context context = fragment.requireContext();
        // Events that carry data are matched with instanceof and read through their getters.
        // Events without data are compared by identity with their single INSTANCE, so only that
        // exact object matches.
        if (event instanceof EnergyNavigationEvent.OpenUrl) {
            k_2.s(context, ((EnergyNavigationEvent.OpenUrl) event).getUrl());
        } else if (event instanceof EnergyNavigationEvent.OpenContentPage) {
            context.startActivity(ContentPageActivity.IntentFactory.INSTANCE.createIntent(
                    context, ((EnergyNavigationEvent.OpenContentPage) event).getPageId()));
        } else if (event instanceof EnergyNavigationEvent.OpenNewsDetail) {
            // News details go through the fragment's navigation graph rather than a new activity;
            // findNavController throws if the fragment has no NavController above it.
            NavHostFragment.findNavController(fragment).navigate(new ActionDashboardToNewsDetails(
                    ((EnergyNavigationEvent.OpenNewsDetail) event).getNewsDetail()));
        } else if (event == EnergyNavigationEvent.OpenSweaterCampaign.INSTANCE) {
            context.startActivity(new Intent(context, SweaterCampaignActivity.class));
        } else if (event instanceof EnergyNavigationEvent.OpenUpdateMontlyAmount) {
            context.startActivity(MonthlyAmountManagerActivity.Companion.createIntent(context));
        } else if (event == EnergyNavigationEvent.OpenEnergyUsage.INSTANCE) {
            context.startActivity(new Intent(context, EnergyInsightActivity.class));
        } else if (event == EnergyNavigationEvent.OpenMelreRo.INSTANCE) {
            // The false argument is fixed for every launch from the dashboard.
            context.startActivity(MelreRoActivity.IntentBuilder.createIntent(context, false));
        } else if (event == EnergyNavigationEvent.OpenTariffsDetails.INSTANCE) {
            context.startActivity(new Intent(context, EnergyTariffsDetailsActivity.class));
        } else if (event == EnergyNavigationEvent.OpenGreenEnergyForecaster.INSTANCE) {
            context.startActivity(new Intent(context, GreenEnergyForecasterActivity.class));
        } else if (event == EnergyNavigationEvent.OpenTelnoRaBanner.INSTANCE) {
            context.startActivity(new Intent(context, TelnoRaBannerActivity.class));
        } else if (event instanceof EnergyNavigationEvent.OpenTelnoRaDetails) {
            context.startActivity(TelnoRaDetailsActivity.Companion.newIntent(
                    context, ((EnergyNavigationEvent.OpenTelnoRaDetails) event).getHasProduction()));
        } else if (event instanceof EnergyNavigationEvent.OpenCostsDetails) {
            EnergyNavigationEvent.OpenCostsDetails costs = (EnergyNavigationEvent.OpenCostsDetails) event;
            // Date, time unit and the two flags go to the launcher in this order; swapping the two
            // boolean arguments would still compile.
            context.startActivity(LanteRiaDetailsActivity.Launcher.createIntent(context, costs.getDate(),
                    costs.getTimeUnit(), costs.isTelnoRa(), costs.getHasProduction()));
        } else if (event instanceof EnergyNavigationEvent.OpenUsageDetails) {
            EnergyNavigationEvent.OpenUsageDetails usage = (EnergyNavigationEvent.OpenUsageDetails) event;
            // The extra keys are the ones that SelectedDateExtras, SelectedTimeUnitExtras,
            // UsageTypeExtras and TelnoRaExtras read back, so renaming one here needs the same
            // change there. The time unit is always Daily, regardless of the event.
            context.startActivity(new Intent(context, EnergyUsageDetailsActivity.class)
                    .putExtra("selected_date", usage.getSelectedDate())
                    .putExtra("selected_time_unit", EnergyOverviewTimeUnit.Daily)
                    .putExtra("selected_type", usage.getSelectedType())
                    .putExtra("has_production", usage.getHasProduction())
                    .putExtra("is_free_energy", usage.isTelnoRa()));
        } else {
            // Timber fills %s with the event's string form, so the log shows which event was
            // unhandled.
            Timber.w("Energy dashboard: no screen in the build for %s", event);
        }
    }
}
