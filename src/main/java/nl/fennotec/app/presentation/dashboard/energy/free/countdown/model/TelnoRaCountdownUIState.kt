/*
 * A two-value enum with no data attached to either state.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.countdown.model

/** Whether the free-energy hours run now (Active) or are still to come (Inactive). */
enum class TelnoRaCountdownUIState {
    Active,
    Inactive,
}
