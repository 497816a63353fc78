/*
 * Adapts the support landing composables to calls that carry a Composer, changed flags and a
 * default mask. Each gives LoweredCalls.compose the composer and a block that calls the ordinary
 * composable, and the changed flags are never read. Bit 1 shl n of the mask marks parameter n of
 * the ordinary call as defaulted, so each orDefault gets the modifier's position there. Every
 * wrapper except SupportLandingScreen takes a nullable composer and throws NullPointerException on
 * null before composing anything. SupportItemRow draws an ItemRow, and SupportLandingBody draws a
 * SupportLandingScreenContent.
 */
package nl.fennotec.app.support.landing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem
import state.ComparisonState
import sv.SupportLandingUIModel as SupportLanding
import nl.fennotec.app.presentation.support.landing.SupportLandingViewModel
import nl.fennotec.app.generic.compose.composable.orDefault

/**
 * [SupportLandingScreen] as the support tab's compiled (lowered) graph calls it: with the composer,
 * changed flags and a default mask (bit 2: the view model at its default).
 */
internal fun SupportLandingScreen(
    navController: NavController,
    model: SupportLandingViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Bit 2 is the view model's position 1; when it is set, or model is null, the one-argument
    // overload lets the screen supply its own.
    if (defaults and 2 != 0 || model == null) SupportLandingScreen(navController) else SupportLandingScreen(navController, model)
}

/** The modifier of a lowered call: Modifier where bit [bit] of [defaults] says default. */
/** A support row ([ItemRow]) as its compiled callers call it; bit 4 of [defaults]: modifier at its default. */
internal fun SupportItemRow(
    item: SupportLandingItem,
    onClick: (SupportLandingItem) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer!!) { ItemRow(item, onClick, modifier.orDefault(defaults, 2)) }

/** [ProductCardHeader] as its restart lambda calls it; bit 8 of [defaults]: modifier at its default. */
internal fun ProductCardHeader(
    title: String,
    iconRes: Int,
    productType: ProductType,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer!!) { ProductCardHeader(title, iconRes, productType, modifier.orDefault(defaults, 3)) }

/** [ProductCard] as its restart lambda calls it; bit 32 of [defaults]: modifier at its default. */
internal fun ProductCard(
    title: String,
    iconRes: Int,
    productType: ProductType,
    items: List<SupportLandingItem>,
    onClickItem: (SupportLandingItem) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer!!) {
    // The modifier is ProductCard's parameter 5, so defaults 32 gives Modifier while defaults 0
    // keeps the passed modifier.
    ProductCard(title, iconRes, productType, items, onClickItem, modifier.orDefault(defaults, 5))
}

/** [SupportLandingContent] as its restart lambda calls it; bit 16 of [defaults]: modifier at its default. */
internal fun SupportLandingContent(
    supportLanding: SupportLanding,
    onClickSupport: () -> Unit,
    onClickContact: () -> Unit,
    onClickItem: (SupportLandingItem) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer!!) {
    // The modifier is at position 4 here, so its mask is 16.
    SupportLandingContent(supportLanding, onClickSupport, onClickContact, onClickItem, modifier.orDefault(defaults, 4))
}

/** The landing's body ([SupportLandingScreenContent]) as its restart lambda calls it; bit 32 of [defaults]: modifier at its default. */
internal fun SupportLandingBody(
    state: ComparisonState<SupportLanding, Unit>,
    onClickSupport: () -> Unit,
    onClickContact: () -> Unit,
    onClickItem: (SupportLandingItem) -> Unit,
    onClickRetry: () -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer!!) {
    // The modifier is at position 5, counting state as 0, so its mask is 32.
    SupportLandingScreenContent(state, onClickSupport, onClickContact, onClickItem, onClickRetry, modifier.orDefault(defaults, 5))
}
