/*
 * Holds one ForecasterDependencies instance in the public final field presenter, set when the
 * object is built.
 */
package nl.fennotec.app.presentation.dashboard.energy.forecaster;

public final class ForecasterPresenterHolder {

    public final ForecasterDependencies presenter;

    public ForecasterPresenterHolder(ForecasterDependencies presenter) {
        this.presenter = presenter;
    }
}
