/*
 * Three exclusive states of one button; only Enabled goes with price cap data that can be toggled.
 */
package nl.fennotec.app.presentation.dashboard.energy.model.insight

/**
 * The price cap button of the energy insight screen: Hidden where it does not apply, Disabled when
 * there is no price cap data, Enabled when the shown graph has a price cap to toggle.
 */
enum class EnergyInsightMelreRoState {
    Hidden,
    Disabled,
    Enabled,
}
