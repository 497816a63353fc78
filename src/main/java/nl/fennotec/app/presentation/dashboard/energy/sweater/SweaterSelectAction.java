package nl.fennotec.app.presentation.dashboard.energy.sweater;

import function.Action1;

import lang.Unit;

/**
 * Deferred call that passes the stored message to a SweaterActions target.
 */
public final class SweaterSelectAction implements Action1 {

    public final String message;

    public SweaterSelectAction(String message) {
        this.message = message;
    }

    /**
     * The argument must be a SweaterActions, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((SweaterActions) obj).onEnergySelected(this.message);
        return Unit.INSTANCE;
    }
}
