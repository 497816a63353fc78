package nl.fennotec.app.presentation.dashboard.energy.insight

/**
 * Dispatches secondary energy insight events to the registered [EnergyInsightListener].
 */
internal class InsightInformationClickEvent : (EnergyInsightListener) -> Unit {
  /**
   * An insight-information click maps to the listener's secondary action.
   */
  override fun invoke(listener: EnergyInsightListener) {
    listener.onSecondaryAction()
  }
}
