/*
 * Declares a single callback that shows the tariff details.
 */
package nl.fennotec.app.presentation.dashboard.energy.tariffs;

public interface TariffsActions {
    void onShowDetails();
}
