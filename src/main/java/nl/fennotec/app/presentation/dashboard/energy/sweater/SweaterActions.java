/*
 * Declares the callbacks of the sweater view: pick an energy result string, or close.
 */
package nl.fennotec.app.presentation.dashboard.energy.sweater;

public interface SweaterActions {

    void onEnergySelected(String sweaterResult);

    void close();
}
