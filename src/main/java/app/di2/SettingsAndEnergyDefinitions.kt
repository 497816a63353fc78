/*
 * Supplies settings and energy objects, chosen by kind. Kind 0 gives an EnergyPreferencesStore, 1
 * an EnergyMetricsMapper, 2 the SettingsViewModel, and any other value the
 * MonthlyAmountManagerViewModel. Every argument is the result of a scope call given the wanted
 * class, with null in the other two positions, and the injection parameters p are never read.
 */
package app.di2

import metrics.EnergyMetricsMapper
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.product.energy.EnergyMandateRepository
import nl.fennotec.app.domain.product.energy.EnergyReadingHolder
import nl.fennotec.app.domain.product.energy.EnergyStateHolder
import nl.fennotec.app.domain.product.energy.FetchMonthlyAmountSuggestion
import nl.fennotec.app.domain.product.energy.MonthlyAmountSuggestionFlow
import nl.fennotec.app.domain.product.energy.ProductHasNoSmartMeter
import nl.fennotec.app.domain.product.energy.UpdateAllocationMandate
import nl.fennotec.app.domain.product.energy.UpdateDailyReadingsMandate
import nl.fennotec.app.domain.product.energy.UpdateMonthlyAmount
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountDependencies
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel
import nl.fennotec.app.presentation.more.settings.SettingsRoute
import nl.fennotec.app.presentation.more.settings.SettingsViewModel
import notifications.NotificationPreferences
import notifications.NotificationSetup
import org.koin.core.scope.Scope
import parameters.InjectionParameters
import permissions.PermissionChecker
import app.cache.entry.PreferenceStore
import registry.ClearableRegistry
import app.repository.EnergyPreferencesStore
import source.EnergyMetricsSource

// Builds one of several definitions, selected by kind.
class SettingsAndEnergyDefinitions(
    val kind: Int,
) : (Scope, InjectionParameters) -> Any {
    /**
     * Kind 3, and every value above it or below 0, lands in the else branch. A mistyped kind
     * therefore yields the monthly amount view model instead of an error.
     */
    override fun invoke(
        s: Scope,
        p: InjectionParameters,
    ): Any =
        when (kind) {
            // The store receives both a ClearableRegistry and a PreferenceStore. ProductListCache
            // in StorageDefinitions takes the same registry type.
            0 ->
                EnergyPreferencesStore(
                    clearableRegistry = s.a(null, ClearableRegistry::class, null),
                    preferences = s.a(null, PreferenceStore::class, null),
                )

            // The mapper's only input is the EnergyMetricsSource, passed under the name
            // metricsSource.
            1 -> EnergyMetricsMapper(metricsSource = s.a(null, EnergyMetricsSource::class, null))

            // Eleven dependencies feed the settings view model, among them both mandate updaters,
            // the permission checker and the smart-meter check. The daily-readings updater is
            // passed as readingsMandateUpdater and the SettingsRoute as contactRoute.
            2 ->
                SettingsViewModel(
                    contactProvider = s.a(null, ContactPersonRepository::class, null),
                    notificationSetup = s.a(null, NotificationSetup::class, null),
                    notificationPreferences = s.a(null, NotificationPreferences::class, null),
                    energyMandateRepository = s.a(null, EnergyMandateRepository::class, null),
                    updateAllocationMandate = s.a(null, UpdateAllocationMandate::class, null),
                    readingsMandateUpdater = s.a(null, UpdateDailyReadingsMandate::class, null),
                    permissionChecker = s.a(null, PermissionChecker::class, null),
                    productHasNoSmartMeter = s.a(null, ProductHasNoSmartMeter::class, null),
                    energyStateHolder = s.a(null, EnergyStateHolder::class, null),
                    energyReadingHolder = s.a(null, EnergyReadingHolder::class, null),
                    contactRoute = s.a(null, SettingsRoute::class, null),
                )

            else ->
                MonthlyAmountManagerViewModel(
                    flow = s.a(null, MonthlyAmountSuggestionFlow::class, null),
                    fetchMonthlyAmountSuggestion =
                        s.a(
                            null,
                            FetchMonthlyAmountSuggestion::class,
                            null,
                        ),
                    save = s.a(null, UpdateMonthlyAmount::class, null),
                    dependencies = s.a(null, MonthlyAmountDependencies::class, null),
                )
        }
}
