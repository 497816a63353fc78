/*
 * Callback that casts its argument to SimActivationView, calls activate on it and returns
 * Unit.INSTANCE.
 */
package nl.fennotec.app.presentation.dashboard.mobile.simcard.activate;

import core.Unit;

import functional.Action1;

public final class ActivateSimCardAction implements Action1 {

	@Override
	public final Object invoke(Object view) {
		((SimActivationView) view).activate();
		return Unit.INSTANCE;
	}
}
