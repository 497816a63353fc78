/*
 * Builds the dashboard screen's state from separate observable sources and exposes each through a
 * lazy holder, so work starts only when the screen first reads it. A ticker recomputes the
 * greeting and writes it into the greeting holder. The dashboard combines contact person data with
 * cross-sell offers, records customer-type analytics properties on each combination, and writes
 * the resulting Dashboard into dashboardState. contentLazy caches a single permission check, and
 * all coroutines run in viewModelScope.
 */
package nl.fennotec.app.presentation.dashboard

import androidx.compose.runtime.r1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchSafely
import dashboard.Dashboard
import greeting.GreetingProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.m0_2
import livedata.EventLiveData
import logging.Logger
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.crosssell.CrossSellUpdater
import nl.fennotec.app.domain.generic.asDataFlow
import nl.fennotec.app.presentation.generic.util.emittingTicker
import org.joda.time.DateTime
import permissions.PermissionChecker
import tracking.EnergyContractTracker

class DashboardViewModel(
    private val dashboardArgs: DashboardArgs,
    private val greetingProvider: GreetingProvider,
    private val contactPersonRepository: ContactPersonRepository,
    private val crossSellRepository: CrossSellUpdater,
    private val dashboardRepository: PermissionChecker,
    private val analytics: EnergyContractTracker,
) : ViewModel() {

    val navigationActions = EventLiveData<DashboardNavigationAction>()

    /** Hands a navigation action to the screen, which carries it out once. */
    fun pushNavigationAction(action: DashboardNavigationAction) {
        navigationActions.setValue(action)
    }

    /**
     * Must not be read during construction, because greeting is declared last and stays unset
     * until the constructor finishes.
     */
    val greetingLazy: Lazy<c0_2<CharSequence>> = lazy { startGreetingCreation() }

    fun startGreetingCreation(): c0_2<CharSequence> {
        // Each tick asks for the greeting at the current time, so the text can change while the
        // screen stays open; flowOn runs the ticker on m0_2.b.
        val greetingFlow = r1_2.g(
            emittingTicker { greetingProvider.greetingFor(DateTime.now()) }
                .flowOn(m0_2.b)
        )
        // Each call starts another collector writing the same holder; the lazy wrapper makes it
        // run once.
        greetingFlow
            .onEach { greeting.setValue(it) }
            .launchIn(viewModelScope)
        return greeting
    }

    private val dashboardState: c0_2<Dashboard> = c0_2()
    val dashboardLazy: Lazy<c0_2<Dashboard>> = lazy { fetchDashboards() }

    /**
     * Each call launches a new collection, so dashboardLazy is what keeps it to one.
     */
    fun fetchDashboards(): c0_2<Dashboard> {
        viewModelScope.launchSafely {
            // combine emits only after both sources have emitted once, then again whenever either
            // emits, pairing the latest contact person with the latest offers.
            r1_2.g(
                contactPersonRepository.contactPersons
                    .combine(crossSellRepository.api.observeCrossSellOffers()) { contactPerson, crossSellItems ->
                        // Customer type properties for analytics
                        val energyCustomer = "Yes".takeIf { contactPerson.hasEnergyCustomerProducts } ?: "No"
                        // These properties are rewritten on every combined emission, even when
                        // only the offers changed.
                        analytics.configRepository.put("Energy_Customer", energyCustomer)
                        // Sub-properties get defaults only when the customer lacks the product;
                        // for a customer who has it, these keys are not written here.
                        if (!contactPerson.hasEnergyCustomerProducts) {
                            analytics.configRepository.put("Electricity_Customer", "No")
                            analytics.configRepository.put("Gas_Customer", "No")
                            analytics.configRepository.put("free_energy_customer", "No")
                        }

                        val mobileCustomer = "Yes".takeIf { contactPerson.hasMobileCustomerProducts } ?: "No"
                        analytics.configRepository.put("Mobile_Customer", mobileCustomer)
                        // For example, a person without mobile products gets Mobile_Customer "No",
                        // both limits and the contract state "Null", and both types
                        // contractType(null).
                        if (!contactPerson.hasMobileCustomerProducts) {
                            analytics.configRepository.put("BM_Data_Limit", "Null")
                            analytics.configRepository.put("BM_Cellular_Limit", "Null")
                            analytics.configRepository.put("BM_Data_Type", EnergyContractTracker.contractType(null))
                            analytics.configRepository.put("BM_Cellular_Type", EnergyContractTracker.contractType(null))
                            analytics.configRepository.put("Mobile_Contract_State", "Null")
                        }

                        val allInOneCustomer = "Yes".takeIf { contactPerson.hasAllInOneCustomerProducts } ?: "No"
                        // The all-in-one flag is stored under BA_Internet; the TV, VoIP and
                        // contract-state keys get defaults only when there are no such products.
                        analytics.configRepository.put("BA_Internet", allInOneCustomer)
                        if (!contactPerson.hasAllInOneCustomerProducts) {
                            analytics.configRepository.put("BA_Tv", "No")
                            analytics.configRepository.put("BA_Voip", "No")
                            analytics.configRepository.put("BA_Contract_State", "Null")
                        }

                        // preselectedProductType comes from the screen arguments, so it is the
                        // same in every rebuilt Dashboard.
                        Dashboard(
                            contactPerson = contactPerson,
                            crossSellAddressOffers = crossSellItems,
                            preselectedProductType = dashboardArgs.productType,
                        )
                    }
                    .asDataFlow()
            )
                .catch { e ->
                    Logger.error(e, "Failed to observe active customer")
                }
                .collectLatest { dashboardState.setValue(it) }
        }

        // Returned at once, before any value arrives; after an error, catch logs it and the flow
        // ends, so the holder keeps the last Dashboard it received.
        return dashboardState
    }

    /**
     * isGranted is evaluated once on first read, so later permission changes are not reflected.
     */
    val contentLazy: Lazy<Boolean> = lazy { dashboardRepository.isGranted() }
    /**
     * Starts with the greeting for construction time, so the holder has a value before the ticker
     * emits.
     */
    private val greeting: c0_2<CharSequence> =
        c0_2<CharSequence>(greetingProvider.greetingFor(DateTime.now()))
}
