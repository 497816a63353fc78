/*
 * Creates a UiText.Res from two tariff strings, existing and new.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import ui.text.UiText;

public interface EnergyEventFactory {

    UiText.Res createEvent(String existingTariff, String newTariff);
}
