/*
 * Builds one countdown unit model from a count and its label. The CountdownSource in source
 * supplies the day, hour, minute and second labels, but createUnit does not read it.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.countdown;

import telnora.TelnoRaDetailModel;

import kotlin.text.m_2;

import ui.text.UiText;

public final class CountdownFactory {

    public final CountdownSource source;

    public CountdownFactory(CountdownSource countdownSource) {
        this.source = countdownSource;
    }

    /**
     * A negative count becomes zero before the string conversion, so -5 is passed on as "0". The
     * label value is the model's first argument.
     */
    public TelnoRaDetailModel createUnit(int time, UiText value) {
        return new TelnoRaDetailModel(value, m_2.I(String.valueOf(time < 0 ? 0 : time), 2));
    }
}
