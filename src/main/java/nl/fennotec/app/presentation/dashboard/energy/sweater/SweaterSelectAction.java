/*
 * A Kotlin function object that takes a SweaterActions receiver, passes the stored message to
 * onEnergySelected and returns Unit.
 */
package nl.fennotec.app.presentation.dashboard.energy.sweater;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SweaterSelectAction implements Function1<SweaterActions, Unit> {

    public final String message;

    public SweaterSelectAction(String message) {
        this.message = message;
    }

    @Override
    public final Unit invoke(SweaterActions obj) {
        ((SweaterActions) obj).onEnergySelected(this.message);
        return Unit.INSTANCE;
    }
}
