package nl.fennotec.app.presentation.dashboard.energy.insight

/**
 * Dispatches tertiary energy insight events to the registered [EnergyInsightListener].
 */
internal class MelreRoClickEvent : (EnergyInsightListener) -> Unit {
  /**
   * A price-cap click maps to the listener's tertiary action.
   */
  override fun invoke(listener: EnergyInsightListener) {
    listener.onTertiaryAction()
  }
}
