/*
 * Renders the contract list for one product type as a Compose screen and turns view model events
 * into activity launches. The public ContractListScreen entry points collect the view model's
 * contracts, product type and renewal offer states and pass them down through
 * ContractListScaffold, ContractListScreenContent and ContractListLazyColumn.
 * ContractListLazyColumn picks AllInOne cards or Energy rows by the overview subtype. Taps go back
 * to the view model as method references, and the view model answers on its events stream, which
 * the screen maps to closing or to opening a download, a URL, a tariff page or a renewal activity
 * through a ContractHandler kept for the composition. Download progress reaches the snackbar host
 * separately, through screenState and contractDownloadState.
 */
@file:JvmName("ContractListScreenKt")

package nl.fennotec.app.more.contract

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.data.BankItemList as StableList
import com.jalsanix.utility.poser.extension.collectWithEffect
import com.jalsanix.utility.poser.utils.DisposableEffectWithLifecycle
import app.overview.RenewalAction as ContractsOverviewAction
import app.overview.ContractsOverviewModel
import download.DownloadState
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.energy.tariffs.EnergyTariffsDetailsActivity
import nl.fennotec.app.domain.product.ProductType
import contracts.Contract
import nl.fennotec.app.generic.compose.composable.ArrowTextRow
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BTTopBar
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.ProductPicker
import nl.fennotec.app.generic.compose.composable.StateContent
import nl.fennotec.app.generic.compose.composable.flowSnackbarHostDefault
import nl.fennotec.app.generic.compose.extension.withPadding
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import nl.fennotec.app.presentation.more.contract.ContractListViewModel
import nl.fennotec.app.more.contract.ContractScreenTracker
import nl.fennotec.app.presentation.more.contract.model.ContractsScreenState
import app.renewal.model.RenewalOption as ContractRenewalOfferUIModel
import nl.fennotec.app.renewal.allinone.AllInOneRenewalActivity
import nl.fennotec.app.renewal.energy.EnergyRenewalActivity
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import renewal.ContractRenewalOfferCard
import screen.ScreenContainer
import app.event.EventChannelFlow as StateStream
import compose.Dimens
import state.ComparisonState

/**
 * Hands contractsState and the retry callback to StateContent, whose trailing lambda receives the
 * loaded overview and builds the list from it.
 */
@Composable
private fun ContractListScreenContent(
    contractsState: ComparisonState<ContractsOverviewModel, Unit>,
    renewalOffer: ContractRenewalOfferUIModel?,
    productType: ProductType,
    onRetryClicked: () -> Unit,
    onDownloadContractClicked: (Contract) -> Unit,
    onContractsAndTermsClicked: () -> Unit,
    onClickAllInOnePromotionCard: (AllInOnePromotionCard) -> Unit,
    onClickCancelContract: () -> Unit,
    onDynamicTariffClicked: () -> Unit,
    onViewContractCardClicked: () -> Unit,
    onOpenOfferClick: (ContractRenewalOfferUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    ScreenContainer(true, modifier) {
        // An Energy overview gets off_white and anything else gets cultured, the same color the
        // scaffold uses at its level, so only Energy content visibly changes the area behind the
        // list.
        val backgroundColor =
            if (contractsState.content is ContractsOverviewModel.EnergyContractsOverviewUIModel) {
                colorResource(R.color.off_white)
            } else {
                colorResource(R.color.cultured)
            }
        StateContent(
            contractsState,
            Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(vertical = Dimens.DefaultPadding),
            onRetryClicked = onRetryClicked,
        ) { contractsOverview ->
            ContractListLazyColumn(
                contractsOverview,
                renewalOffer,
                productType,
                onDownloadContractClicked,
                onDynamicTariffClicked,
                onContractsAndTermsClicked,
                onClickAllInOnePromotionCard,
                onClickCancelContract,
                onViewContractCardClicked,
                onOpenOfferClick,
            )
        }
    }
}

/**
 * Wraps the content in a Material Scaffold with a title bar for the product type and a snackbar
 * host driven by screenState. The scaffold's inner padding goes to the content so the list sits
 * below the top bar.
 */
@Composable
private fun ContractListScaffold(
    contractsState: ComparisonState<ContractsOverviewModel, Unit>,
    renewalOffer: ContractRenewalOfferUIModel?,
    productType: ProductType,
    screenState: StateStream<ContractsScreenState>,
    onCloseClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onDownloadContractClicked: (Contract) -> Unit,
    onClickAllInOnePromotionCard: (AllInOnePromotionCard) -> Unit,
    onContractsAndTermsClicked: () -> Unit,
    onClickCancelContract: () -> Unit,
    onViewContractCardClicked: () -> Unit,
    onDynamicTariffClicked: () -> Unit,
    onOpenOfferClick: (ContractRenewalOfferUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = colorResource(R.color.cultured)
    // The host reacts to each ContractsScreenState emitted on screenState using the handler from
    // contractDownloadState, and Snackbar(it) draws whatever data the host is showing.
    val snackbarHost = screenState.flowSnackbarHostDefault(contractDownloadState()) { Snackbar(it) }
    Scaffold(
        modifier = modifier,
        topBar = {
            ContractListTopBar(
                productType,
                onCloseClicked,
            )
        },
        snackbarHost = snackbarHost,
        backgroundColor = backgroundColor,
        content = { padding ->
            ContractListScreenContent(
                contractsState,
                renewalOffer,
                productType,
                onRetryClicked,
                onDownloadContractClicked,
                onContractsAndTermsClicked,
                onClickAllInOnePromotionCard,
                onClickCancelContract,
                onDynamicTariffClicked,
                onViewContractCardClicked,
                onOpenOfferClick,
                Modifier.padding(padding).fillMaxSize(),
            )
        },
    )
}

/**
 * Builds the handler that maps downloadState onto the snackbar. Idle dismisses the snackbar
 * currently shown, and does nothing when none is shown. Downloading passes
 * SnackbarDuration.Indefinite and Finished passes Short to the same call.
 */
private fun contractDownloadState(): suspend (SnackbarHostState, ContractsScreenState) -> Unit =
    { snackbarHostState, screenState ->
        when (screenState.downloadState) {
            is DownloadState.Idle -> snackbarHostState.currentSnackbarData?.dismiss()
            // Shows the download snackbar for the given duration
            is DownloadState.Downloading -> androidx.collection.c_2.e(snackbarHostState, SnackbarDuration.Indefinite)
            is DownloadState.Finished -> androidx.collection.c_2.e(snackbarHostState, SnackbarDuration.Short)
        }
    }

/**
 * Entry point for navigation. The view model comes from Koin unless a caller passes one, and going
 * back pops this destination off the NavController.
 */
@Composable
fun ContractListScreen(
    navigator: NavController,
    productTypeArg: ProductType,
    viewModel: ContractListViewModel = koinViewModel {
        // The product type argument is handed to the Koin definition, so the view model is built
        // for that product; this lambda only runs when the default view model is used.
        parametersOf(
            productTypeArg,
        )
    },
) {
    ContractListScreen(viewModel) { navigator.popBackStack() }
}

/**
 * Collects the view model's three state flows as Compose state, so each emission recomposes the
 * scaffold, and reacts to one-shot view model events with navigation.
 */
@Composable
fun ContractListScreen(
    viewModel: ContractListViewModel,
    onNavigateBack: () -> Unit,
) {
    val contractScreenTracker: ContractScreenTracker = koinInject()
    val contractsState by viewModel.contractsState.collectAsState()
    val productType by viewModel.productTypeState.collectAsState()
    val renewalOffer by viewModel.renewalOfferState.collectAsState()
    // The cast throws a ClassCastException if the screen is hosted in anything other than an
    // AppCompatActivity, so this composable must only be shown inside one.
    val activity = LocalContext.current as AppCompatActivity
    // remember keeps one ContractHandler for the whole composition. It captures the activity and
    // onNavigateBack from the first composition and does not see later values of either.
    val callHandler =
        remember {
            ContractHandler(activity) {
                onNavigateBack()
            }
        }
    // The tracking call is passed to DisposableEffectWithLifecycle, which decides when it runs; it
    // reads productType at that moment.
    DisposableEffectWithLifecycle {
        contractScreenTracker.trackScreen(productType)
    }

    // Every callback is a view model method reference, so taps never navigate directly; any
    // navigation comes back through viewModel.events below.
    ContractListScaffold(
        contractsState = contractsState,
        renewalOffer = renewalOffer,
        productType = productType,
        screenState = viewModel.screenState,
        onCloseClicked = viewModel::onCloseClicked,
        onRetryClicked = viewModel::onRetryClicked,
        onDownloadContractClicked = viewModel::onDownloadContractClicked,
        onClickAllInOnePromotionCard = viewModel::onClickAllInOnePromotionCard,
        onContractsAndTermsClicked = viewModel::onViewContractCardClicked,
        onClickCancelContract = viewModel::onClickCancelContract,
        onViewContractCardClicked = viewModel::onViewContractCardClicked,
        onDynamicTariffClicked = viewModel::onDynamicTariffClicked,
        onOpenOfferClick = viewModel::onOpenOfferClick,
    )

    // Each action from the view model's events stream is handled once here. Every branch works
    // through callHandler, either calling its members or starting activities on its host.
    viewModel.events.collectWithEffect { action ->
        when (action) {
            is ContractsOverviewAction.Close -> {
                // ContractHandler was built with onNavigateBack, which is how a Close action can
                // leave the screen.
                callHandler.onClose()
            }

            is ContractsOverviewAction.OpenDownload -> {
                // The downloaded file's location from the action is handed to the handler's
                // launcher.
                callHandler.contractLauncher.launch(action.fileLocation)
            }

            is ContractsOverviewAction.OpenDynamicTariffDetails -> {
                // Starts the tariff details screen with an explicit intent that carries no extras.
                callHandler.host.startActivity(
                    Intent(
                        callHandler.host,
                        EnergyTariffsDetailsActivity::class.java,
                    ),
                )
            }

            is ContractsOverviewAction.OpenUrl -> {
                // Opens the url from the action
                androidx.compose.foundation.k_2.s(callHandler.host, action.url)
            }

            is ContractsOverviewAction.OpenAllInOneRenewal -> {
                // Both renewal branches put action.offer under the key "ADDRESS_OFFER_KEY", so
                // each renewal activity must read its offer from that exact key.
                val intent = Intent(callHandler.host, AllInOneRenewalActivity::class.java)
                intent.putExtra("ADDRESS_OFFER_KEY", action.offer)
                callHandler.host.startActivity(intent)
            }

            is ContractsOverviewAction.OpenEnergyRenewal -> {
                val intent = Intent(callHandler.host, EnergyRenewalActivity::class.java)
                intent.putExtra("ADDRESS_OFFER_KEY", action.offer)
                callHandler.host.startActivity(intent)
            }
        }
    }
}

@Composable
private fun ContractListTopBar(
    productType: ProductType,
    onCloseClicked: () -> Unit,
) {
    // The when is used as an expression, so it must cover every ProductType; adding a product type
    // will not compile until a title string is chosen here.
    val title =
        when (productType) {
            ProductType.Energy -> stringResource(R.string.contract_products_energy)
            ProductType.AllInOne -> stringResource(R.string.contract_products_all_in_one)
            ProductType.Mobile -> stringResource(R.string.contract_products_mobile)
        }
    BTTopBar(title, onBackClick = onCloseClicked)
}

/**
 * Shows AllInOne contracts as rows inside one titled card, and each row calls
 * onDownloadContractClick with its own contract when tapped.
 */
@Composable
internal fun ContractsCard(
    contracts: StableList<Contract>,
    onDownloadContractClick: (Contract) -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCardWithTitle(
        modifier = modifier,
        title = stringResource(R.string.all_in_one_contract_contracts_card_title),
        iconRes = R.drawable.ic_edit_contract,
    ) {
        // Only the last row has no divider. With three contracts, indexes 0 and 1 get one and
        // index 2, the lastIndex, does not. A single contract gets none, and an empty list draws
        // only the card title.
        contracts.forEachIndexed { index, contract ->
            ContractDownloadRow(
                contract = contract,
                showDivider = index != contracts.lastIndex,
                modifier = Modifier.clickable { onDownloadContractClick(contract) },
            )
        }
    }
}

/**
 * The row takes its tap behaviour from the modifier the caller passes. The name takes all
 * remaining width and pushes the download icon to the end. The icon has a null content
 * description, so screen readers give it no label.
 */
@Composable
internal fun ContractDownloadRow(contract: Contract, showDivider: Boolean, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BodyText(contract.name, Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_download),
                contentDescription = null,
                modifier = Modifier.padding(start = Dimens.DefaultPadding),
            )
        }
        if (showDivider) {
            Divider(
                color = colorResource(R.color.silver),
                modifier = Modifier.withPadding(top = Dimens.ExtraSmallPadding),
            )
        }
    }
}

@Composable
internal fun ContractListLazyColumn(
    contractsOverview: ContractsOverviewModel,
    renewalOffer: ContractRenewalOfferUIModel?,
    productType: ProductType,
    onDownloadContractClicked: (Contract) -> Unit,
    onDynamicTariffClicked: () -> Unit,
    onContractsAndTermsClicked: () -> Unit,
    onClickAllInOnePromotionCard: (AllInOnePromotionCard) -> Unit,
    onClickCancelContract: () -> Unit,
    onViewContractCardClicked: () -> Unit,
    onOpenOfferClick: (ContractRenewalOfferUIModel) -> Unit,
) {
    // The bottom content padding keeps the last item from sitting flush against the bottom edge
    // when the list is scrolled to the end.
    LazyColumn(
        contentPadding = PaddingValues(bottom = Dimens.LargePadding),
    ) {
        // The product picker is always the first item, shown with isCurrent set to true, whatever
        // the overview type.
        item {
            ProductPicker(
                productType,
                false,
                Modifier.padding(
                    start = Dimens.DefaultPadding,
                    top = Dimens.DefaultPadding,
                    end = Dimens.SmallPadding,
                    bottom = Dimens.DefaultPadding,
                ),
                isCurrent = true,
            )
        }
        // The renewal offer card only appears when the view model holds an offer, and it always
        // sits between the picker and the contracts.
        renewalOffer?.let { offer ->
            renewalOfferItem(offer, onOpenOfferClick, Modifier.padding(horizontal = Dimens.DefaultPadding))
        }
        // AllInOne overviews get a contracts card and an optional details card, and Energy
        // overviews get one row per contract. Any other overview type shows only the picker and
        // the offer.
        if (contractsOverview is ContractsOverviewModel.AllInOneContractsOverviewUIModel) {
            item {
                ContractsCard(
                    contractsOverview.contracts,
                    onDownloadContractClicked,
                    Modifier.padding(horizontal = Dimens.DefaultPadding),
                )
            }
            // The info card is skipped entirely when the overview has no details.
            contractsOverview.details?.let { details ->
                item {
                    ContractInfoCard(
                        details,
                        Modifier.padding(horizontal = Dimens.DefaultPadding),
                    )
                }
            }
        } else if (contractsOverview is ContractsOverviewModel.EnergyContractsOverviewUIModel) {
            // Energy contracts are separate lazy items rather than one card, so long lists are
            // composed only as they scroll into view.
            contractItems(contractsOverview.contracts, onDownloadContractClicked)
        }
    }
}

/**
 * Lists the AllInOne package details as label and value rows. Internet speed, TV and VoIP always
 * appear, while internet type and the TV packages, recording, receivers and VoIP bundles rows
 * appear only when their value is non-null.
 */
@Composable
internal fun ContractInfoCard(card: ContractsOverviewModel.AllInOneContractsOverviewUIModel.ContractDetailsCard, modifier: Modifier = Modifier) {
    BTCardWithTitle(
        modifier = modifier,
        title = stringResource(R.string.all_in_one_contract_info_card_title),
        iconRes = R.drawable.ic_package,
    ) {
        Column(
            modifier = Modifier.withPadding(top = Dimens.DefaultPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.SmallPadding),
        ) {
            card.internetType?.let { internetType ->
                ContractInfoRow(
                    stringResource(R.string.all_in_one_contract_info_card_internet_type),
                    value = internetType,
                )
            }
            ContractInfoRow(
                stringResource(R.string.all_in_one_contract_info_card_internet_speed),
                value = card.internetSpeed,
            )
            ContractInfoRow(
                stringResource(R.string.all_in_one_contract_info_card_tv),
                value = card.tvEnabled,
            )
            card.tvPackagesAmount?.let { packagesAmount ->
                ContractInfoRow(
                    stringResource(R.string.all_in_one_contract_info_card_tv_packages),
                    value = packagesAmount,
                )
            }
            card.recordingEnabled?.let { recordingEnabled ->
                ContractInfoRow(
                    stringResource(R.string.all_in_one_contract_info_card_tv_recording),
                    value = recordingEnabled,
                )
            }
            card.tvReceiversAmount?.let { receiversAmount ->
                ContractInfoRow(
                    stringResource(R.string.all_in_one_contract_info_card_tv_receivers),
                    value = receiversAmount,
                )
            }
            ContractInfoRow(
                stringResource(R.string.all_in_one_contract_info_card_voip),
                value = card.voipEnabled,
            )
            card.voipBundlesAmount?.let { bundlesAmount ->
                ContractInfoRow(
                    stringResource(R.string.all_in_one_contract_info_card_voip_bundles),
                    value = bundlesAmount,
                )
            }
        }
    }
}

/**
 * Shows a label and its value on one line. The label gets weight 1 and so fills the free width,
 * which pushes the end-aligned value to the right edge despite the centered arrangement.
 */
@Composable
internal fun ContractInfoRow(key: String, value: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        BodyText(key, Modifier.weight(1f))
        BodyText(
            value,
            Modifier.padding(start = Dimens.DefaultPadding),
            alignEnd = true,
        )
    }
}

/**
 * Adds the offer card as a single lazy item, so other LazyColumn screens can place the same
 * renewal card in their own lists.
 */
fun LazyListScope.renewalOfferItem(
    offer: ContractRenewalOfferUIModel,
    onOpenOfferClick: (ContractRenewalOfferUIModel) -> Unit,
    modifier: Modifier,
) {
    item {
        ContractRenewalOfferCard(offer, onOpenOfferClick, modifier)
    }
}

private fun LazyListScope.contractItems(
    contracts: StableList<Contract>,
    onDownloadContractClick: (Contract) -> Unit,
) {
    // Contracts without an id still show their name but get no download icon and no click handler,
    // so tapping them cannot start a download. painterResource is still called for them, and
    // takeIf then drops the result.
    items(contracts) { contract ->
        ArrowTextRow(
            title = contract.name,
            icon = painterResource(R.drawable.ic_download).takeIf { contract.hasId },
            onClick = { onDownloadContractClick(contract) }.takeIf { contract.hasId },
        )
    }
}

/** [ContractListScreen] under the name the contract list fragment calls. */
@Composable
internal fun CollectContractListState(viewModel: ContractListViewModel, onNavigateBack: () -> Unit) =
    ContractListScreen(viewModel, onNavigateBack)
