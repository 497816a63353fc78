package nl.fennotec.app.presentation.dashboard.energy.insight

/**
 * Dispatches primary energy insight events to the registered [EnergyInsightListener].
 */
internal class ConsumptionEstimationClickEvent : (EnergyInsightListener) -> Unit {
  /**
   * A consumption-estimation click maps to the listener's primary action.
   */
  override fun invoke(listener: EnergyInsightListener) {
    listener.onPrimaryAction()
  }
}
