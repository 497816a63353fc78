/*
 * Supplies fixed day, hour, minute and second label resources to a countdown, one UiText.Res per
 * unit.
 */
package nl.fennotec.app.dashboard.energy;

import nl.fennotec.app.R;

import nl.fennotec.app.presentation.dashboard.energy.free.countdown.CountdownSource;

import ui.text.UiText;

public final class EnergyCountdownLabels implements CountdownSource {

    @Override
    public UiText.Res getMinutes() {
        return this.minuteLabel;
    }

    @Override
    public UiText.Res getDays() {
        return this.dayLabel;
    }

    @Override
    public UiText.Res getHours() {
        return this.hourLabel;
    }

    @Override
    public UiText.Res getSeconds() {
        return this.secondLabel;
    }

    /**
     * Each label is built once when the instance is created, so every getter call returns the same
     * object; the public final fields can also be read without the getters.
     */
    public final UiText.Res dayLabel = new UiText.Res(R.string.free_energy_countdown_days);
    public final UiText.Res hourLabel = new UiText.Res(R.string.free_energy_countdown_hour);
    public final UiText.Res minuteLabel = new UiText.Res(R.string.free_energy_countdown_minute);
    public final UiText.Res secondLabel = new UiText.Res(R.string.free_energy_countdown_second);
}
