/*
 * Maps invoice list calls that carry a composer, changed flags and often a default mask onto the
 * source composables; all but stringResource run under LoweredCalls.compose with the given
 * composer. Changed flags are never read. A set default bit either drops a trailing argument so
 * the source default applies or swaps in a fixed value. Several forward under another name:
 * InvoiceListScreen goes to InvoiceListScaffold, InvoiceHeaderContent to ProductTypeHeader,
 * InvoiceScreenContent to LazyInvoiceList, and InvoiceListScreenContent to InvoiceListScreen.
 * ExpandToggle passes false for enabled when bit 2 is set, and the flagged InvoiceItem passes true
 * when bit 8 is set; otherwise both pass enabled as given.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel

/**
 * The invoice list as the fragment's compiled (lowered) code calls it, with the composer and
 * changed flags: the list's scaffold; the fragment carries out the view model's commands itself.
 */
internal fun InvoiceListScreen(
    viewModel: InvoiceListViewModel,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { InvoiceListScaffold(viewModel) }

/** [InvoiceDetailRow] as its compiled restart lambda calls it; default bit 4 leaves the colour at its default. */
internal fun InvoiceDetailRow(
    modifier: androidx.compose.ui.Modifier,
    key: app.invoice.list.InvoicesAllInOneCostsUiModel,
    dividerDrawableRes: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Bit 4 is the third parameter: default = 4 calls InvoiceDetailRow(modifier, key) and lets the
    // source choose dividerDrawableRes; otherwise the given resource is passed.
    if (default and 4 != 0) InvoiceDetailRow(modifier, key) else InvoiceDetailRow(modifier, key, dividerDrawableRes)
}

// The list's composables as their compiled restart lambdas and list items call them (named as
// there); the default mask's bit n leaves parameter n at its default.

/** [ExpandToggle]; default bit 2 leaves it collapsed. */
internal fun ExpandToggle(
    modifier: androidx.compose.ui.Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { ExpandToggle(modifier, default and 2 == 0 && enabled, onClick) }

/** [InvoiceItem]; default bit 8 leaves its divider on. */
internal fun InvoiceItem(
    modifier: androidx.compose.ui.Modifier,
    invoice: app.invoice.list.InvoiceUiModel,
    onDownloadClick: () -> Unit,
    enabled: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { InvoiceItem(modifier, invoice, onDownloadClick, default and 8 != 0 || enabled) }

/** [InvoiceItem] with its divider, as a list row calls it. */
internal fun InvoiceItem(
    modifier: androidx.compose.ui.Modifier,
    invoice: app.invoice.list.InvoiceUiModel,
    onDownloadClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { InvoiceItem(modifier, invoice, onDownloadClick) }

/**
 * All three arguments pass straight through; this form has no default mask, so nothing is swapped.
 */
internal fun InvoiceSummaryRow(
    modifier: androidx.compose.ui.Modifier,
    invoice: app.invoice.list.InvoiceUiModel,
    onDownloadClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { InvoiceSummaryRow(modifier, invoice, onDownloadClick) }

/** [InvoiceList]; [mode] is the number of invoices shown folded (default bit 4: five), bit 8 leaves it folded. */
internal fun InvoiceList(
    modifier: androidx.compose.ui.Modifier,
    items: List<app.invoice.list.InvoiceUiModel>,
    mode: Int,
    enabled: Boolean,
    onDownloadClick: (app.invoice.list.InvoiceUiModel) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Bit 4 covers mode and bit 8 covers enabled. Example: default = 12 gives mode 5 and enabled
    // false whatever is passed; default = 8 keeps mode but forces enabled to false; default = 0
    // with mode 3 and enabled true passes 3 and true.
    InvoiceList(modifier, items, if (default and 4 != 0) 5 else mode, default and 8 == 0 && enabled, onDownloadClick)
}

/** The list's toolbar with the product's title. */
internal fun InvoiceHeaderContent(
    productType: nl.fennotec.app.domain.product.ProductType,
    onCloseClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { ProductTypeHeader(productType, onCloseClick) }

/** The list's content: the product, then its invoices (and All-in-1's costs). */
internal fun InvoiceScreenContent(
    modifier: androidx.compose.ui.Modifier,
    invoiceData: app.invoice.list.InvoicesOverviewUiModel?,
    productType: nl.fennotec.app.domain.product.ProductType,
    onDownloadInvoiceClick: (app.invoice.list.InvoiceUiModel) -> Unit,
    onDeeplinkClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { LazyInvoiceList(modifier, invoiceData, productType, onDownloadInvoiceClick, onDeeplinkClick) }

/** The More tab's invoice list route; default bit 4 (or no [viewModel]) asks Koin for the view model. */
internal fun InvoiceListScreenContent(
    navController: androidx.navigation.NavController,
    productType: nl.fennotec.app.domain.product.ProductType,
    viewModel: InvoiceListViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Example: default = 4, or a null viewModel, calls the two-argument form and leaves the view
    // model to its default. Only default = 0 with a non-null viewModel passes it on.
    if (default and 4 != 0 || viewModel == null) InvoiceListScreen(navController, productType) else InvoiceListScreen(navController, productType, viewModel)
}

/** stringResource as the list items call it, with their composer. */
internal fun stringResource(id: Int, composer: Composer): String = androidx.compose.foundation.a0_2.t(id, composer)

/**
 * Takes only a modifier and the composer, with no flags or default mask, and draws the foundation
 * Spacer with that modifier.
 */
internal fun Spacer(modifier: androidx.compose.ui.Modifier, composer: Composer) =
    LoweredCalls.compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }

/** [components.TextButton] under the names the extra usage item calls it by. */
internal fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    leadingIconTint: Int,
    leadingIcon: Int,
    trailingIcon: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
) = LoweredCalls.compose(composer) { components.TextButton(text, onClick, modifier, leadingIconTint, leadingIcon, trailingIcon) }

/** [nl.fennotec.app.generic.compose.composable.BudgetText]; default bits 2 / 4: modifier / color at their defaults. */
internal fun BudgetText(
    text: String,
    modifier: androidx.compose.ui.Modifier,
    color: androidx.compose.ui.graphics.Color,
    @Suppress("UNUSED_PARAMETER") extra3: Int,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    @Suppress("UNUSED_PARAMETER") extra7: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Bit 2 is the modifier: default = 2 draws the text with plain Modifier.
    val textModifier = if (default and 2 != 0) androidx.compose.ui.Modifier else modifier
    // Bit 4 drops the colour argument so BudgetText's own default applies. Example: default = 6
    // calls BudgetText(text, Modifier). The extra parameters are never read.
    if (default and 4 != 0) nl.fennotec.app.generic.compose.composable.BudgetText(text, textModifier)
    else nl.fennotec.app.generic.compose.composable.BudgetText(text, textModifier, color)
}
