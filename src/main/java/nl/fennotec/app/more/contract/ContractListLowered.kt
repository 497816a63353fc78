/*
 * Maps contract list calls that carry a composer, changed flags and a default mask onto the source
 * composables. ContractDownloadRow and ContractInfoRow are composable themselves and call straight
 * through, ignoring the composer; the rest run the call under LoweredCalls.compose with the given
 * composer. No function reads the changed flags. A set default bit either drops a trailing
 * argument so the source default applies or swaps in a fixed value, and a null modifier counts
 * like a set modifier bit where the type allows null. In both rows, default = 4 calls the
 * two-argument form, for example ContractDownloadRow(contract, selected).
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.overview.ContractsOverviewModel
import nl.fennotec.app.R
import app.renewal.model.RenewalOption
import contracts.Contract
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard

// The contract list's composables as their compiled restart lambdas call them, with the composer
// and flags; default mask bit 4 leaves the modifier at its default.

/** [ContractDownloadRow] as its restart lambda calls it from its own composition ([composer] is that lambda's). */
@Composable
internal fun ContractDownloadRow(
    contract: Contract,
    selected: Boolean,
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = if (default and 4 != 0) ContractDownloadRow(contract, selected) else ContractDownloadRow(contract, selected, modifier)

/** [ContractInfoRow] as its restart lambda calls it from its own composition. */
@Composable
internal fun ContractInfoRow(
    key: String,
    value: String,
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = if (default and 4 != 0) ContractInfoRow(key, value) else ContractInfoRow(key, value, modifier)

/** [ContractListLazyColumn] with the caller's composer. */
internal fun ContractListLazyColumn(
    contractsOverview: ContractsOverviewModel,
    renewalOffer: RenewalOption?,
    productType: ProductType,
    onDownloadContractClicked: (Contract) -> Unit,
    onDynamicTariffClicked: () -> Unit,
    onContractsAndTermsClicked: () -> Unit,
    onClickAllInOnePromotionCard: (AllInOnePromotionCard) -> Unit,
    onClickCancelContract: () -> Unit,
    onViewContractCardClicked: () -> Unit,
    onOpenOfferClick: (RenewalOption) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) {
    // Every argument is passed in order and none is left to a default, since this form carries no
    // default mask.
    ContractListLazyColumn(
        contractsOverview, renewalOffer, productType, onDownloadContractClicked, onDynamicTariffClicked,
        onContractsAndTermsClicked, onClickAllInOnePromotionCard, onClickCancelContract, onViewContractCardClicked, onOpenOfferClick,
    )
}

/** [DetailRow] as its restart lambda calls it; default bits 4 / 8 / 16 / 32: label modifier, value
 * modifier, title colour, value colour at their defaults. */
internal fun DetailRow(
    title: String,
    value: String,
    labelModifier: Modifier,
    valueModifier: Modifier,
    titleColor: Color,
    valueColor: Color,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Each bit swaps in its own value: the modifiers become plain Modifier, and the colours are
    // read from R.color.onyx only when their bit is set. Example: default = 20 (4 + 16) gives a
    // plain label modifier and an onyx title, while valueModifier and valueColor pass as given.
    DetailRow(
        title,
        value,
        if (default and 4 != 0) Modifier else labelModifier,
        if (default and 8 != 0) Modifier else valueModifier,
        if (default and 16 != 0) colorResource(R.color.onyx) else titleColor,
        if (default and 32 != 0) colorResource(R.color.onyx) else valueColor,
    )
}

/** [ContractInfoCard] as its compiled restart lambda calls it; default bit 2 (or a null modifier) leaves the modifier at its default. */
internal fun ContractInfoCard(
    card: ContractsOverviewModel.AllInOneContractsOverviewUIModel.ContractDetailsCard,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Example: defaults = 0 with a null modifier still gives Modifier, and defaults = 2 ignores
    // any modifier given.
    ContractInfoCard(card, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
}

/**
 * [ContractsCard] as its compiled restart lambda calls it: flags first, the contracts last (bit 4 of
 * [defaults], or a null modifier: modifier at its default).
 */
internal fun ContractsCard(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    onDownloadContractClick: (Contract) -> Unit,
    contracts: contracts.BankItemList,
) = LoweredCalls.compose(composer) {
    // The signature lists the flags first and the contracts last, but the source call takes the
    // contracts first, then the click handler, then the modifier.
    ContractsCard(contracts, onDownloadContractClick, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
}
