/*
 * Loads the VoIP subscription's packages into a state flow of cards and handles switching them on
 * or off. A fetch sets Loading, maps each package to a BundleCard and publishes Success, or logs
 * and sets Error on failure. A toggle only posts a ShowConfirmation event. The package changes
 * only after the screen calls back with the confirmed model: the card is marked loading, the
 * update runs, and the card is then given its new enabled flag. Any failure in that update posts
 * ShowError. Every card edit goes through updatePackageState, which leaves the state untouched
 * unless it is Success.
 */
package nl.fennotec.app.presentation.dashboard.allinone.voip.packages

import androidx.compose.runtime.s1_2
import androidx.lifecycle.ViewModel
import app.chart.toChartData
import app.content.bank.toBankItemList as toPersistentList
import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.android.extensions.launchSerial as launchSerializedJob
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import voip.packages.VoipPackagesUIModel
import androidx.compose.runtime.r1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.format.formatCents
import nl.fennotec.app.domain.product.allinone.FetchVoipSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.UpdateVoipPackage
import nl.fennotec.app.domain.product.allinone.model.PackageStatus
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel
import tx.Logger
import app.event.EventChannelFlow
import app.event.EventStateFlow
import app.allinone.confirm.AllInOneOrderConfirmationDispatcher
import state.ComparisonState
import uistate.setError
import uistate.setLoading
import uistate.setSuccess

internal class VoipPackagesViewModel(
    private val fetchSubscriptionDetails: FetchVoipSubscriptionDetails,
    private val dispatcher: AllInOneOrderConfirmationDispatcher,
    private val updateSubscription: UpdateVoipPackage,
    private val packageMapper: VoipPackagesAllInOneEmpty,
    private val navigator: VoipPackagesAllInOneScreen
) : ViewModel() {

    /**
     * Every fetch, from the lazy first read or from a retry, is launched through this one holder.
     */
    private val serialJob = SerialJobHolder(null)
    private val events = EventStateFlow<PackagesUiEvent>()
    /**
     * Events are posted to `events` inside the model; the screen collects them through this
     * wrapper.
     */
    val eventFlow = EventChannelFlow(events)

    /**
     * Starts as Loading, until the first fetch gives a result.
     */
    internal val state = MutableStateFlow<ComparisonState<VoipPackagesUIModel, Unit>>(ComparisonState.Loading)
    /**
     * Kotlin's lazy runs insightHelper only on the first read, so reading this property starts
     * exactly one fetch; later reads return the same flow.
     */
    val lazyInsightHelper by lazy {
        insightHelper()
    }
    /**
     * Each call puts the state back to Loading first, so cards already on screen disappear until
     * the new result arrives.
     */
    fun fetchVoipPackages() {
        launchSerializedJob(
            serialJob,
            onError = ::onFetchVoipPackagesError,
            block = {
                state.setLoading()
                val details = fetchSubscriptionDetails(false)

                val packages = details
                    .packages
                    ?.map {
                        // A null package list becomes an empty list through orEmpty, giving
                        // Success with no cards rather than an error. A null description becomes
                        // "". A card is marked pending removal only when its status is
                        // ScheduledToStop.
                        VoipPackagesUIModel.BundleCard(
                            model = it,
                            name = it.title,
                            description = it.description ?: "",
                            image = it.logoUrl,
                            price = "${it.pricePerMonthCents.formatCents()} p/m",
                            enabled = it.isAvailable,
                            loading = false,
                            isPendingRemoval = it.status == PackageStatus.ScheduledToStop
                        )
                    }.orEmpty()
                state.setSuccess(VoipPackagesUIModel(packages.toChartData()))
            }
        )
    }

    /**
     * Any throwable from the fetch or from the mapping ends here, so the screen sees Error and can
     * offer a retry.
     */
    private fun onFetchVoipPackagesError(throwable: Throwable) {
        Logger.error(throwable, "Failed to fetch VOIP packages")
        state.setError()
    }

    fun onClickConfirmPackage(model: AllInOneConfirmUIModel) {
        // Cards are matched on the confirm model's id. On failure the loading flag is cleared but
        // enabled is passed as null, so the card keeps its previous on/off value. On success,
        // enabled becomes model.isAppend: true when a package was added, false when it was
        // removed.
        s1_2.k(this).launchCatching(
            onError = { throwable ->
                Logger.error(throwable, "Failed to update VOIP package state")
                events.post(PackagesUiEvent.ShowError)
                updatePackageState(model.id, loading = false, enabled = null)
            },
            block = {
                updatePackageState(model.id, loading = true, enabled = null)
                updateSubscription(model.id, model.isAppend)
                updatePackageState(model.id, loading = false, enabled = model.isAppend)
            }
        )
    }

    // Replaces the flags of the card with the given id; a null flag keeps the card's current value.
    private fun updatePackageState(
        id: String,
        loading: Boolean?,
        enabled: Boolean?
    ) {
        // If a fetch has reset the state to Loading or Error while an update runs, the card change
        // is dropped rather than applied to a later result.
        state.update { current ->
            if (current is ComparisonState.Success) {
                ComparisonState.Success(
                    VoipPackagesUIModel(
                        packages = current.data.packages.map {
                            // Example: a card with enabled=false and loading=false, updated with
                            // loading=true and enabled=null, becomes loading=true and stays
                            // enabled=false.
                            if (it.model.id == id) {
                                VoipPackagesUIModel.BundleCard(
                                    model = it.model,
                                    name = it.name,
                                    description = it.description,
                                    image = it.image,
                                    price = it.price,
                                    enabled = enabled ?: it.enabled,
                                    loading = loading ?: it.loading,
                                    isPendingRemoval = it.isPendingRemoval
                                )
                            } else {
                                // Cards with other ids are kept as the same instances.
                                it
                            }
                        }.toPersistentList()
                    )
                )
            } else {
                current
            }
        }
    }

    // As FragmentOrModelSupplier's kind 1 builds it (energy/insight): the first read starts the
    // fetch and hands out the read-only state.
    private fun insightHelper(): StateFlow<ComparisonState<VoipPackagesUIModel, Unit>> {
        // Starts a fetch on each call; only the lazy property calls it, so this happens once per
        // ViewModel.
        fetchVoipPackages()
        return r1_2.c(state)
    }

    // The members the phone packages screen calls.

    fun onClickRetry() = fetchVoipPackages()

    /** Switching a package on ([enabled]) or off asks to confirm the order first. */
    fun onClickPackageToggle(enabled: Boolean, card: VoipPackagesUIModel.BundleCard) =
        events.post(PackagesUiEvent.ShowConfirmation(dispatcher.createConfirmModel(card.model, enabled)))
}
