/*
 * Adapts the activated, activate-SIM and product details composables to calls that pass a
 * composer, changed flags and usually a defaults mask. Each wrapper runs the plain composable
 * inside LoweredCalls.compose and uses the mask only to decide whether a passed modifier or view
 * model counts. The changed flags are never read. The argument order differs from wrapper to
 * wrapper, so callers must match each signature exactly.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.product.ProductDetailsScreen
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel

/** [ActivatedToolbar] as the compiled (lowered) code calls it: with the composer and changed flags. */
fun ActivatedToolbar(onPopBackStack: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    LoweredCalls.compose(composer) { ActivatedToolbar(onPopBackStack) }

/**
 * [ActivatedContent] as the compiled (lowered) code calls it: changed flags, default mask (bit 2:
 * modifier at its default), composer, then the arguments.
 */
fun ActivatedContent(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    onPopBackStack: () -> Unit,
) = LoweredCalls.compose(composer) {
    // The arguments are reordered for the plain call: onPopBackStack comes first, then the
    // modifier. The modifier falls back to Modifier when defaults has bit 2 set (for example 2 or
    // 3) or when no modifier was passed.
    ActivatedContent(onPopBackStack, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
}

/** [ActivatedScreen] as the compiled (lowered) code calls it, as [ActivatedContent] above. */
internal fun ActivatedScreen(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    onPopBackStack: () -> Unit,
) = LoweredCalls.compose(composer) {
    // Uses the same selection as ActivatedContent: defaults 0 with a non-null modifier passes that
    // modifier on, and any value with bit 2 set uses Modifier.
    ActivatedScreen(onPopBackStack, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
}

/** [SimCardActivateContent] as its compiled restart lambda calls it; default bit 2 leaves the modifier at its default. */
internal fun SimCardActivateContent(onActivateClick: (String) -> Unit, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { SimCardActivateContent(onActivateClick, if (defaults and 2 != 0 || modifier == null) Modifier else modifier) }

/** The product details' [ProductDetailsScreen] as the compiled restart lambda calls it; default bit 2: the view model from Koin. */
internal fun ProductDetailsScreen(productType: ProductType, vm: ProductDetailsViewModel?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) {
        // Calling the one-argument overload leaves the view model to that overload's own default
        // instead of passing null on. Otherwise the given view model is used.
        if (defaults and 2 != 0 || vm == null) ProductDetailsScreen(productType) else ProductDetailsScreen(productType, vm)
    }

/** [SimCardActivateToolbar] as its compiled restart lambda calls it: with the composer and changed flags. */
fun SimCardActivateToolbar(onPopBackStack: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    LoweredCalls.compose(composer) { SimCardActivateToolbar(onPopBackStack) }

/** [SimCardActiveScreen] as its compiled restart lambda calls it; default bit 2 leaves the modifier at its default. */
internal fun SimCardActiveScreen(
    viewModel: nl.fennotec.app.presentation.dashboard.mobile.simcard.activate.SimCardActivateViewModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) { SimCardActiveScreen(viewModel, if (defaults and 2 != 0 || modifier == null) Modifier else modifier) }
