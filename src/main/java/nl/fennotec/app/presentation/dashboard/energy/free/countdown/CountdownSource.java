/*
 * Supplies the resource texts used as labels for the days, hours, minutes and seconds of a
 * countdown.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.countdown;

import ui.text.UiText;

public interface CountdownSource {

    UiText.Res getDays();

    UiText.Res getHours();

    UiText.Res getMinutes();

    UiText.Res getSeconds();
}
