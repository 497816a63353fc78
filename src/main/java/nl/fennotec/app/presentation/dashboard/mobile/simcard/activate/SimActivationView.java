/*
 * View contract for SIM activation: one call starts activation, the other closes the view.
 */
package nl.fennotec.app.presentation.dashboard.mobile.simcard.activate;

public interface SimActivationView {

	void activate();

	void close();

}
