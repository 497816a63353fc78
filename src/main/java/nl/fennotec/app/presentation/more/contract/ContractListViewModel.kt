/*
 * Backs the contracts screen for the product type given in the navigation arguments. Reading
 * contractsState or renewalOfferState for the first time starts the matching observation. The
 * contracts observation turns each overview variant into a UI model and publishes it as a
 * ComparisonState. The renewal observation turns an offer into a RenewalOption. User actions post
 * one-shot RenewalAction events and ContractsScreenState updates (Loading, Content, Error) tagged
 * as Contract or Deeplink. Downloads and the contracts observation run through serial job holders,
 * while each deeplink opening is launched on its own in viewModelScope.
 */
package nl.fennotec.app.presentation.more.contract

import androidx.compose.ui.text.style.g_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import contracts.Contract
import contracts.ContractsOverview
import contractui.ContractsNavArgs
import app.overview.ContractsOverviewModel
import app.overview.RenewalAction
import app.event.EventChannelFlow
import app.event.EventStateFlow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import locale.APP_LOCALE
import logging.Logger
import org.joda.time.LocalDate
import app.state.mapping.toResult
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.generic.filterAndUnwrapData
import nl.fennotec.app.domain.generic.mapData
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.allinone.AllInOneDeeplinkUseCase
import nl.fennotec.app.domain.product.allinone.model.tv.TvPackage
import nl.fennotec.app.domain.product.allinone.model.voip.VoipPackage
import nl.fennotec.app.domain.product.contract.DownloadContract
import nl.fennotec.app.domain.product.contract.ObserveContracts
import nl.fennotec.app.domain.product.deeplink.DeeplinkRepository
import nl.fennotec.app.domain.product.deeplink.FetchEnergyRenewalOfferDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchMobileRenewalOfferDeeplink
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.renewal.ObserveContractRenewalOffer
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import nl.fennotec.app.presentation.more.contract.model.ContractsScreenState
import app.renewal.model.RenewalOption
import state.ComparisonState
import state.updateStateWithFailure
import uistate.UiState
import ui.text.UiText.Raw as UiTextRaw

public class ContractListViewModel(
    private val navArgs: ContractsNavArgs,
    private val observeContracts: ObserveContracts,
    private val downloadContract: DownloadContract,
    private val contractMapper: ContractMapper,
    private val deeplinkRepository: DeeplinkRepository,
    private val allInOneDeeplink: AllInOneDeeplinkUseCase,
    private val analyticsTracker: ScreenAnalyticsTracker,
    private val featureToggles: FeatureToggles,
    private val energyRenewalOfferDeeplink: FetchEnergyRenewalOfferDeeplink,
    private val mobileRenewalOfferDeeplink: FetchMobileRenewalOfferDeeplink,
    private val observeRenewalOffer: ObserveContractRenewalOffer,
) : ViewModel() {

    /**
     * Set once from navArgs and never reassigned inside this class, so it always equals
     * navArgs.productType; the download analytics reads it while the download request itself uses
     * navArgs.
     */
    private val productType = MutableStateFlow(navArgs.productType)
    public val productTypeState: StateFlow<ProductType> = productType.asStateFlow()
    /**
     * Private sender for one-shot navigation actions; the UI only sees the EventChannelFlow
     * wrapper built on top of it.
     */
    private val _events = EventStateFlow<RenewalAction>()
    public val events: EventChannelFlow<RenewalAction> = EventChannelFlow(_events)
    /**
     * Carries progress of downloads and deeplink lookups, kept apart from contractsState so a
     * failed download or link does not replace the contract content.
     */
    private val _screenState = EventStateFlow<ContractsScreenState>()
    public val screenState: EventChannelFlow<ContractsScreenState> = EventChannelFlow(_screenState)

    private val _contractsState =
        MutableStateFlow<ComparisonState<ContractsOverviewModel, Unit>>(ComparisonState.Loading)
    /**
     * The lazy initializer runs once per instance, so the first read starts fetchContracts and
     * every later read only returns the flow, which begins as Loading; reloading afterwards goes
     * through onRetryClicked.
     */
    public val contractsState: StateFlow<ComparisonState<ContractsOverviewModel, Unit>> by lazy {
        fetchContracts(navArgs.productType)
        _contractsState.asStateFlow()
    }

    private val _renewalOfferState = MutableStateFlow<RenewalOption?>(null)
    /**
     * Starts null and is only written by the renewal collector, so it stays null until an offer
     * arrives, and also when the product has no offer.
     */
    public val renewalOfferState: StateFlow<RenewalOption?> by lazy {
        fetchRenewalOffer(navArgs.productType)
        _renewalOfferState.asStateFlow()
    }

    /**
     * Passed to launchSerial together with the observation body, so every call to fetchContracts,
     * including retries, goes through this one holder.
     */
    private val contractsJob = SerialJobHolder(null)

    /**
     * A separate holder from contractsJob, so starting a download never goes through the contracts
     * observation's job.
     */
    private val downloadJob = SerialJobHolder(null)

    private fun fetchContracts(productType: ProductType) {
        // An exception thrown anywhere in the flow below, mapping included, is routed to
        // onErrorObservingContracts rather than to the collector.
        launchSerial(contractsJob, ::onErrorObservingContracts) {
            // mapData changes only the data payload of each emission; collectLatest then stores it
            // through toResult, and a newer emission cancels a store that is still running.
            observeContracts(productType)
                .mapData { productContracts ->
                    val contractsOverview = productContracts.contractsOverview

                    // One branch for each overview variant; each branch yields a different
                    // ContractsOverviewModel subtype, and the when's value is the mapped result.
                    val detailsViewModel = when (contractsOverview) {
                        is ContractsOverview.AllInOneContractsOverview -> {
                            // An empty history becomes null rather than an empty list, and a
                            // longer one is cut to its first entries, e.g. 5 contracts give the
                            // first 3 and 0 contracts give null.
                            val historicContractsChartModel = contractsOverview.historicContracts
                                ?.takeIf { it.isNotEmpty() }
                                ?.take(AMOUNT_HISTORIC_DATA_ITEMS)
                                ?.toImmutableList()

                            val details = contractsOverview.details

                            // With no details, the whole card model is null; otherwise each field
                            // below is derived from the internet, tv and voip parts of the
                            // details.
                            val contractDetailsModel =
                                details?.let {
                                    // TV counts as enabled whenever a tv part exists, but voip
                                    // needs its main package to be present and available; a null
                                    // main package counts as disabled.
                                    val tvPackageEnabled = details.tv != null
                                    val voipPackageEnabled =
                                        details.voip.mainPackage?.isAvailable == true

                                    // Each count is null when its source is missing; otherwise it
                                    // counts the available packages or takes the receiver's
                                    // current amount, passes the value through g_2.h and turns the
                                    // result into a string. The recording title is set only when a
                                    // base tv package is found and available.
                                    ContractsOverviewModel
                                        .AllInOneContractsOverviewUIModel
                                        .ContractDetailsCard(
                                            internetType = details.internet.internetType,
                                            internetDownloadSpeed = "${details.internet.maxDownloadSpeed} Mbit/s",
                                            tvProductTitle = if (tvPackageEnabled) {
                                                // The title depends on tvPackageEnabled: the
                                                // contract number string when tv exists, the
                                                // contract name string otherwise. The voip title
                                                // below follows the same rule with
                                                // voipPackageEnabled.
                                                contractMapper.strings.getContractNumber()
                                            } else {
                                                contractMapper.strings.getContractName()
                                            },
                                            tvPackagesAmount = details.tv?.filteredPackages
                                                ?.count(TvPackage::isAvailable)
                                                ?.let { g_2.h(it) }
                                                ?.toString(),
                                            recordingProductTitle = if (details.tv?.findBaseTvPackage()
                                                    ?.isAvailable == true
                                            ) {
                                                contractMapper.strings.getContractNumber()
                                            } else {
                                                null
                                            },
                                            recordingsAmount = details.tv
                                                ?.receiverInfo
                                                ?.currentAmount
                                                ?.let { g_2.h(it) }
                                                ?.toString(),
                                            voipProductTitle = if (voipPackageEnabled) {
                                                contractMapper.strings.getContractNumber()
                                            } else {
                                                contractMapper.strings.getContractName()
                                            },
                                            voipsBundlesAmount = details.voip
                                                .packagesExcludingMain
                                                ?.count(VoipPackage::isAvailable)
                                                ?.let { g_2.h(it) }
                                                ?.toString(),
                                        )
                                }

                            // Offers a promotion for each missing product, using the same tests as
                            // the card flags but also when details are null: null details give
                            // both Tv and Voip, and tv present with an unavailable main voip
                            // package gives only Voip.
                            val promotions = buildList {
                                if (contractsOverview.details?.tv == null) {
                                    add(AllInOnePromotionCard.Tv)
                                }
                                if (contractsOverview.details?.voip?.mainPackage?.isAvailable != true) {
                                    add(AllInOnePromotionCard.Voip)
                                }
                            }.toImmutableList()

                            ContractsOverviewModel.AllInOneContractsOverviewUIModel(
                                historicContractsChartModel = historicContractsChartModel,
                                contractsDetailsModel = contractDetailsModel,
                                promotions = promotions,
                            )
                        }

                        is ContractsOverview.EnergyPendingOverview -> {
                            // Unlike the all-in-one branch, pending and mobile histories are
                            // neither limited to a count nor turned from empty into null.
                            ContractsOverviewModel.EnergyContractsPendingOverviewUIModel(
                                historicContractsChartModel = contractsOverview.historicContracts
                                    ?.toImmutableList(),
                            )
                        }

                        is ContractsOverview.EnergyContractsOverview -> {
                            // The safe cast gives null when the product is not an EnergyProduct,
                            // and isDynamic is then false; otherwise isDynamic needs both the
                            // Dynamic contract type and Active status.
                            val energyProductList = productContracts.productList.product as? EnergyProduct
                            ContractsOverviewModel.EnergyContractsOverviewUIModel(
                                historicContractsChartModel = contractsOverview
                                    .historicContracts
                                    ?.toImmutableList(),
                                contractDuration = when {
                                    // A duration of 0 months uses the total amount string, whole
                                    // years pass the year count, e.g. 36 months gives 3, and any
                                    // other value passes the raw months, e.g. 18 months gives 18.
                                    contractsOverview.durationInMonths == 0 -> contractMapper.strings.getTotalAmount()
                                    contractsOverview.durationInMonths % 12 == 0 -> {
                                        contractMapper.strings.getPaymentAmount(contractsOverview.durationInMonths / 12)
                                    }

                                    else -> contractMapper.strings.getDiscountAmount(contractsOverview.durationInMonths)
                                },
                                contractStartDate = contractsOverview.startDateTime?.toLocalDate()?.let {
                                    // Formats the start date as two-digit day, two-digit month and
                                    // four-digit year, joined by dashes in APP_LOCALE; a missing
                                    // date time leaves the field null.
                                    UiTextRaw(it.toString("dd-MM-yyyy", APP_LOCALE))
                                },
                                contractEndDate = contractsOverview.endDateTime?.toLocalDate()?.let {
                                    UiTextRaw(it.toString("dd-MM-yyyy", APP_LOCALE))
                                },
                                contractType = contractsOverview.contractType,
                                incentivePaymentAmount = contractsOverview.incentivePaymentAmount?.let {
                                    // Decimal places differ per amount: 0 for the incentive
                                    // payment, 2 for the fixed tariffs and 5 for the variable
                                    // usage and return tariffs; each amount is null when its
                                    // source tariff is null.
                                    UiTextRaw(ContractMapper.formatAmount(it, 0))
                                },
                                fixedElectricityAmount = contractsOverview.fixedElectricityTariff?.let {
                                    UiTextRaw(ContractMapper.formatAmount(it, 2))
                                },
                                fixedGasAmount = contractsOverview.fixedGasTariff?.let {
                                    UiTextRaw(ContractMapper.formatAmount(it, 2))
                                },
                                normalGasReturnAmount = contractsOverview.normalElectricityReturnTariff?.let {
                                    UiTextRaw(ContractMapper.formatAmount(it, 5))
                                },
                                normalGasUsageAmount = contractsOverview.normalGasUsageTariff?.let {
                                    UiTextRaw(ContractMapper.formatAmount(it, 5))
                                },
                                normalElectricityUsageAmount = contractsOverview.normalElectricityUsageTariff?.let {
                                    UiTextRaw(ContractMapper.formatAmount(it, 5))
                                },
                                normalElectricityReturnAmount = contractsOverview.offPeakElectricityUsageTariff?.let {
                                    UiTextRaw(ContractMapper.formatAmount(it, 5))
                                },
                                isDynamic = energyProductList?.contractType == EnergyProduct.ContractType.Dynamic &&
                                    energyProductList.status == EnergyProduct.Status.Active,
                            )
                        }

                        is ContractsOverview.MobileContractsOverview -> {
                            ContractsOverviewModel.MobileContractsOverviewUIModel(
                                historicContractsChartModel = contractsOverview.historicContracts
                                    ?.toImmutableList(),
                            )
                        }
                    }

                    detailsViewModel
                }
                .collectLatest { _contractsState.value = it.toResult() }
        }
    }

    /**
     * Logs the failure and marks the contracts state as failed through updateStateWithFailure,
     * which covers failures both while loading and after content was shown.
     */
    private fun onErrorObservingContracts(throwable: Throwable) {
        Logger.logError(throwable, "Failed to observe contracts")
        _contractsState.updateStateWithFailure()
    }

    private fun fetchRenewalOffer(productType: ProductType) {
        // Unlike the deeplink launches, no error callback is given, so a failure here posts no
        // screen state and renewalOfferState keeps whatever value it last held.
        viewModelScope.launchCatching(null) {
            // A null offer maps to null, so after filterAndUnwrapData a later emission without an
            // offer clears an offer that was shown earlier.
            observeRenewalOffer(productType).mapData { offer ->
                offer?.let {
                    // The toggle is read each time an offer is mapped, but it is stored only in
                    // the Energy option; onOpenOfferClick reads the toggle again at click time.
                    val featureToggle = featureToggles.isInAppRenewalEnabled()
                    when (offer) {
                        is RenewalOffer.Mobile -> RenewalOption.Mobile(offer)
                        is RenewalOffer.AllInOne -> RenewalOption.AllInOne(offer)
                        is RenewalOffer.Energy -> RenewalOption.Energy(offer, featureToggle)
                    }
                }
            }.filterAndUnwrapData()
                .collectLatest { _renewalOfferState.value = it }
        }
    }

    public fun onCloseClicked() {
        // Only posts the event; navigation is left to the event's consumer.
        _events.post(RenewalAction.Close)
    }

    /** Observes the contracts again after a failure; the serial job replaces any earlier observation. */
    public fun onRetryClicked() {
        fetchContracts(navArgs.productType)
    }

    /** The dynamic tariff's details open on today's tariffs. */
    public fun onDynamicTariffClicked() {
        _events.post(RenewalAction.OpenDynamicTariffDetails(LocalDate.now()))
    }

    /** Cancelling is done on the customer's contract page, the same deeplink as the contract card. */
    public fun onClickCancelContract() {
        openDeeplink { deeplinkRepository() }
    }

    /**
     * Uses the same deeplink lookup as onClickCancelContract, so both show the same Deeplink
     * loading and error states.
     */
    public fun onViewContractCardClicked() {
        openDeeplink { deeplinkRepository() }
    }

    /**
     * Each card logs its own analytics event and then opens the same all-in-one deeplink; any
     * other card value does nothing.
     */
    public fun onClickAllInOnePromotionCard(card: AllInOnePromotionCard) {
        when (card) {
            AllInOnePromotionCard.Tv -> {
                analyticsTracker.tracker.trackEvent("more_contracts_ba_order_tv", null, null)

                openDeeplink { allInOneDeeplink() }
            }

            AllInOnePromotionCard.Voip -> {
                analyticsTracker.tracker.trackEvent("more_contracts_ba_order_voip", null, null)

                openDeeplink { allInOneDeeplink() }
            }

            else -> Unit
        }
    }

    /**
     * Analytics is logged before the download starts, so a tap that later fails is still counted.
     */
    public fun onDownloadContractClicked(contract: Contract) {
        val productType = productType.value

        when (productType) {
            ProductType.AllInOne -> analyticsTracker.tracker.trackEvent("more_contracts_ba_download", null, null)

            else -> analyticsTracker.tracker.trackEvent("Download", null, null)
        }

        // Loading is posted first, then the download runs; Content follows only after the
        // OpenDownload event, so a throwing download skips Content and onDownloadError posts Error
        // in its place.
        launchSerial(downloadJob, ::onDownloadError) {
            _screenState.post(
                ContractsScreenState(
                    state = UiState.Loading,
                    type = ContractsScreenState.Type.Contract,
                ),
            )

            downloadContract(
                productType = navArgs.productType,
                contract = contract,
            ).also {
                // The value returned by downloadContract is handed to the OpenDownload event
                // unchanged, for the UI to open.
                _events.post(RenewalAction.OpenDownload(it))
            }

            _screenState.post(
                ContractsScreenState(
                    state = UiState.Content,
                    type = ContractsScreenState.Type.Contract,
                ),
            )
        }
    }

    private fun onDownloadError(throwable: Throwable) {
        Logger.logError(throwable, "Failed to download contract")
        _screenState.post(
            ContractsScreenState(
                state = UiState.Error,
                type = ContractsScreenState.Type.Contract,
            ),
        )
    }

    /**
     * Posts Loading, waits for the URL, posts Content and then emits OpenUrl; a failing lookup
     * leaves Loading followed by Error. There is no serial holder here, so two quick taps start
     * two separate lookups.
     */
    private fun openDeeplink(getDeeplinkUseCase: suspend () -> String) =
        viewModelScope.launchCatching(::onOpenDeeplinkError) {
            _screenState.post(ContractsScreenState(UiState.Loading, ContractsScreenState.Type.Deeplink))
            val result = getDeeplinkUseCase()
            _screenState.post(ContractsScreenState(UiState.Content, ContractsScreenState.Type.Deeplink))
            _events.post(RenewalAction.OpenUrl(result))
        }

    private fun onOpenDeeplinkError(throwable: Throwable) {
        // Uses logException rather than the logError call used by the other two error handlers.
        Logger.logException(throwable)
        _screenState.post(ContractsScreenState(UiState.Error, ContractsScreenState.Type.Deeplink))
    }

    companion object {
        // Maximum number of historic contracts shown for all-in-one
        private const val AMOUNT_HISTORIC_DATA_ITEMS = 3
    }

    /**
     * Only the in-app routes post an event here; every deeplink route returns early because
     * openDeeplink posts its own OpenUrl once the URL is known, so in those cases the final post
     * is never reached.
     */
    fun onOpenOfferClick(renewalOffer: RenewalOption) {
        val event = when (renewalOffer) {
            is RenewalOption.AllInOne -> RenewalAction.OpenAllInOneRenewal(
                renewalOffer.offer,
            )

            is RenewalOption.Energy -> {
                // The toggle is read again at click time instead of using the value stored in the
                // Energy option, so the live value decides between the in-app energy renewal and
                // the energy offer deeplink.
                if (featureToggles.isInAppRenewalEnabled()) {
                    RenewalAction.OpenEnergyRenewal(
                        renewalOffer.offer,
                    )
                } else {
                    openDeeplink(energyRenewalOfferDeeplink::invoke)
                    return
                }
            }

            is RenewalOption.Mobile -> {
                // Mobile offers always open the mobile renewal deeplink, whatever the toggle says.
                openDeeplink(mobileRenewalOfferDeeplink::invoke)
                return
            }
        }

        _events.post(event)
    }

}
