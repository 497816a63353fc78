/*
 * Runs an action chosen by kind: kind 0 triggers back-press handling on a CrossSellActivity and
 * returns Unit; any other kind starts fetching extra-credit bundles on a BuyExtraCreditViewModel
 * and returns r1_2.c applied to its uiState.
 */
package nl.fennotec.app.crosssell

import androidx.compose.runtime.r1_2
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditViewModel

/**
 * Runs one of several actions, chosen by [kind], on [receiver].
 */
class CrossSellSwitchAction(
    val kind: Int,
    val receiver: Any,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as CrossSellActivity).onBackPressed()
            Unit
        }
        else -> {
            val viewModel = receiver as BuyExtraCreditViewModel
            viewModel.startFetchingExtraCreditBundles()
            r1_2.c(viewModel.uiState)
        }
    }
}
