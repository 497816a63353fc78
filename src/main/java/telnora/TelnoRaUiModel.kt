package telnora

import nl.fennotec.app.presentation.dashboard.energy.free.countdown.model.TelnoRaCountdownUIState

/**
 * The free-energy countdown: whether the free hours run now (counting down to their end) or come
 * next (counting down to their start), and the days (absent when none), hours, minutes and seconds
 * left.
 */
data class TelnoRaUiModel(
    val state: TelnoRaCountdownUIState,
    val elapsed: TelnoRaDetailModel?,
    val hour: TelnoRaDetailModel,
    val minute: TelnoRaDetailModel,
    val second: TelnoRaDetailModel,
)
