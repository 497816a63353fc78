/*
 * Bridges the compiled restart lambdas' argument lists to the product details composables, turning
 * the view model they carry into the form state those composables take. The form state is the
 * current value of the view model's deferredDetails, read through collectAsState so that each new
 * value recomposes the caller; a null view model gives a null form state.
 */
package nl.fennotec.app.more.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.orDefault
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel
import uistate.UiState

// The product details' composables as their compiled restart lambdas call them, with the composer
// and the changed flags.

/** [ProductTypeTitle], the screen's top bar, with the caller's composer. */
fun ProductTypeTitle(
    productType: ProductType,
    onCloseClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { ProductTypeTitle(productType, onCloseClick) }

/**
 * [ProductDetailsScreenContent] as its compiled restart lambda calls it, with the view model in
 * place of the form state: the form shows the view model's product details once they are known
 * (none without a view model). Default bit 64 (or a null modifier) leaves the modifier at its default.
 */
fun ProductDetailsScreenContent(
    state: UiState,
    viewModel: ProductDetailsViewModel?,
    productType: ProductType,
    onRetryClick: () -> Unit,
    onMoveClick: () -> Unit,
    onEditIbanClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    val formState = viewModel?.deferredDetails?.collectAsState()?.value
    // 6 is the modifier's place, counted from zero, among the arguments passed here, and 1 shl 6
    // is the default bit 64.
    ProductDetailsScreenContent(state, formState, productType, onRetryClick, onMoveClick, onEditIbanClick, modifier.orDefault(defaults, 6))
}

/** [ProductDetailsForm] as its compiled restart lambdas call it, with the view model in place of the form state. */
fun ProductDetailsForm(
    viewModel: ProductDetailsViewModel?,
    productType: ProductType,
    onMoveClick: () -> Unit,
    onEditIbanClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) {
    // Same reading of the details as above, but this form has no modifier and so no default bits.
    ProductDetailsForm(viewModel?.deferredDetails?.collectAsState()?.value, productType, onMoveClick, onEditIbanClick)
}
