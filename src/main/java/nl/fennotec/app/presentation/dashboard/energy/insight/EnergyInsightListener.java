/*
 * Declares the callbacks of the energy insight view: primary, secondary and tertiary actions, and
 * close.
 */
package nl.fennotec.app.presentation.dashboard.energy.insight;

public interface EnergyInsightListener {

    void onPrimaryAction();

    void onSecondaryAction();

    void onTertiaryAction();

    void close();
}
