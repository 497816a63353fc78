/*
 * Bridges the monthly amount form to a content lambda that is built once per view model and then
 * called directly with the composer. It also provides a product picker whose readOnly flag becomes
 * enabled = !readOnly.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.energy.monthlyamount.MonthlyAmountManagerUIModel
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel

/**
 * The edit form of the monthly amount screen for [uiModel], its reset and save buttons enabled by
 * [showDetails]: composes the screen's content lambda ([MonthlyAmountManagerContent]) with the
 * current values.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun MonthlyAmountManagerContent(
    viewModel: MonthlyAmountManagerViewModel,
    uiModel: MonthlyAmountManagerUIModel?,
    showDetails: Boolean,
) {
    // The latest uiModel and showDetails reach the remembered lambda through these State holders,
    // so the lambda does not need rebuilding when they change.
    val uiState = rememberUpdatedState(uiModel)
    val details = rememberUpdatedState(showDetails)
    // The lambda is rebuilt only for a new viewModel. It is then called with the current composer
    // and 0 as its changed flags.
    val content = remember(viewModel) { MonthlyAmountManagerContent(viewModel, uiState, details) }
    (content as (Composer, Int) -> Any?)(currentComposer, 0)
}

/** The product picker button for [productType]; a [readOnly] one shows the product but can't be tapped. */
@Composable
fun ProductPicker(
    productType: nl.fennotec.app.domain.product.ProductType,
    visible: Boolean,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    readOnly: Boolean,
) = nl.fennotec.app.generic.compose.composable.ProductPicker(productType, visible, modifier, enabled = !readOnly)
