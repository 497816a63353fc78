/*
 * Declares the two callbacks of the price cap view: refresh and close.
 */
package nl.fennotec.app.presentation.dashboard.energy.melrero;

public interface MelreRoActions {

    void onRefresh();

    void close();
}
