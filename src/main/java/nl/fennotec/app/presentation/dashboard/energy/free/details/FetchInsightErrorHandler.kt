/*
 * Reacts to a failed insight load by putting the view model's state flow into its error state and
 * logging the throwable.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.details

import logging.Logger
import uistate.showError

/**
 * Failure callback for loading the free-energy insight.
 */
internal class FetchInsightErrorHandler(private val viewModel: TelnoRaDetailsViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.stateFlow.showError()
        Logger.d(error, "Failed to fetch free energy insight")
    }
}
