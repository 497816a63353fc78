/*
 * Two values only; Error does not say which fetch failed, the costs or the price cap.
 */
package nl.fennotec.app.presentation.dashboard.energy.model.insight

/**
 * What the energy insight screen signals after a fetch: Error when the costs or price cap data
 * could not be fetched (the usage graphs are still shown), None otherwise.
 */
enum class EnergyInsightEvent {
    None,
    Error,
}
