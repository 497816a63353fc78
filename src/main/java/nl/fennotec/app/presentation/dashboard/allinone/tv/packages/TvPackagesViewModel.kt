package nl.fennotec.app.presentation.dashboard.allinone.tv.packages

import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import androidx.lifecycle.ViewModel

import app.allinone.confirm.AllInOneConfirmMapper
import app.content.bank.toBankItemList
import app.content.bank.toBankItemList as toItemList
import app.event.EventChannelFlow
import app.event.EventStateFlow
import app.format.CurrencyFormatter
import logging.Logger
import tv.packages.TvPackagesUIModel as TvPackagesUiModel
import tv.packages.TvPackagesUIModel.Item as TvPackageItem
import state.ComparisonState
import uistate.setError
import uistate.setLoading
import uistate.setSuccess

import com.jalsanix.utility.utils.android.extensions.launchSerial as a
import com.jalsanix.utility.utils.android.extensions.launchCatching as d

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import nl.fennotec.app.domain.product.allinone.FetchTvSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.UpdateTvPackage
import nl.fennotec.app.domain.product.allinone.model.PackageStatus
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

/**
 * ViewModel for display the TV packages screen
 *
 * @param subscriptionRepository To fetch the latest subscriptions and packages
 * @param packageStatusRepository To update the status of a package (enable, disable, etc.)
 * @param mapper Maps the data model from the repositories to a data model for the UI
 */
class TvPackagesViewModel(
    private val subscriptionRepository: FetchTvSubscriptionDetails,
    private val packageStatusRepository: UpdateTvPackage,
    private val mapper: TvPackagesAllInOneEmpty,
    private val analytics: AllInOneConfirmMapper,
    private val navigator: TvPackagesAllInOneScreen
) : ViewModel() {
    private val serialJob = com.jalsanix.utility.utils.coroutines.b_2(null)

    /**
     * Starts as Loading, so before the first fetch the screen sees the loading state rather than
     * empty success.
     */
    val uiState = MutableStateFlow<ComparisonState<TvPackagesUiModel, Unit>>(ComparisonState.Loading)

    // Loads the packages on first access
    val composeUiState by lazy {
        // Starting the fetch here means it runs once, when the UI first reads this state.
        fetchTvPackages()
        r1_2.c(uiState)
    }
    val navigationEvents = EventStateFlow<TvPackagesNavigationAction>()
    val navigationEventFlow = EventChannelFlow(navigationEvents)
    val dialogEvents = EventStateFlow<TvPackagesDialogAction>()
    val dialogEventFlow = EventChannelFlow(dialogEvents)

    fun fetchTvPackages() {
        // Runs through serialJob, so a new fetch goes through the same job slot as the previous
        // one; any throw lands in onFetchTvPackagesError.
        a(serialJob, ::onFetchTvPackagesError) {
            uiState.setLoading()
            // Uses cached details (forceRefresh = false); price shows cents with " p/m", e.g. 1250
            // cents formatted plus " p/m".
            uiState.setSuccess(TvPackagesUiModel(subscriptionRepository.getTvSubscriptionDetails(forceRefresh = false)
                .filteredPackages.map { tvPackage ->
                    TvPackageItem(
                        model = tvPackage,
                        name = tvPackage.name,
                        price = CurrencyFormatter.formatCents(tvPackage.monthlyPriceCents) + " p/m",
                        imageUrl = tvPackage.logoUrl,
                        loading = false,
                        enabled = tvPackage.isAvailable,
                        isPendingRemoval = tvPackage.status == PackageStatus.ScheduledToStop,
                    )
                }.toBankItemList()))
        }
    }

    private fun onFetchTvPackagesError(e: Throwable) {
        Logger.d(e, "Something went wrong fetching TV packages")
        // Only the whole-screen state changes; no dialog event is posted for fetch errors.
        uiState.setError()
    }

    fun onClickConfirm(uiModel: AllInOneConfirmUIModel) {
        s1_2.k(this).d({ e ->
            Logger.d(e, "Error while updating TV package state")

            // On failure the spinner is cleared but enabled is left as it was, since the change
            // did not happen.
            dialogEvents.post(TvPackagesDialogAction.ShowError)
            updatePackageState(id = uiModel.id, loading = false, enabled = null)
        }) {
            // Marks only this package as loading before the call; other items stay interactive.
            updatePackageState(id = uiModel.id, loading = true, enabled = null)

            packageStatusRepository.invoke(id = uiModel.id, isAppend = uiModel.isAppend)

            // After success, enabled follows isAppend: adding enables the package, removing
            // disables it.
            updatePackageState(
                id = uiModel.id,
                loading = false,
                enabled = uiModel.isAppend,
            )
        }
    }

    /**
     * Updates a package in the [uiState] flow
     *
     * @param id The ID of package that has to be updated
     *
     * @param loading Whether the package is still waiting to be updated
     *
     * @param enabled Whether the package can be enabled or disabled.
     */
    private fun updatePackageState(id: String, loading: Boolean?, enabled: Boolean?) {
        // Item changes apply only when the state is Success; any other state is returned
        // unchanged, so updates during loading or after an error are dropped.
        uiState.update {
            val uiModel = (it as? ComparisonState.Success)?.data ?: return@update it
            if (it is ComparisonState.Error || it is ComparisonState.Loading) return@update it

            ComparisonState.Success(uiModel.copy(items = uiModel.items.map { tvPackageItem ->
                if (tvPackageItem.model.id == id) {
                    // A null argument keeps the item's current value, so callers can change one
                    // field alone.
                    tvPackageItem.copy(
                        loading = loading ?: tvPackageItem.loading,
                        enabled = enabled ?: tvPackageItem.enabled
                    )
                } else {
                    tvPackageItem
                }
            }.toItemList()))
        }
    }

    // The members the packages screen and its activity call.

    /** The channel-package page of the website, in the browser. */
    fun onClickTvPackageInfo() = navigationEvents.post(TvPackagesNavigationAction.OpenUrl())

    /** Switching a package on ([enabled]) or off asks to confirm it first. */
    fun onClickTvPackageToggle(enabled: Boolean, item: TvPackageItem) =
        dialogEvents.post(TvPackagesDialogAction.OpenConfirmation(analytics.createConfirmModel(item.model, enabled)))

    fun onClickRetry() = fetchTvPackages()

    /** A confirmed package change. */
    fun confirmChange(uiModel: AllInOneConfirmUIModel) = onClickConfirm(uiModel)
}
