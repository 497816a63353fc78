package nl.fennotec.app.more.contract;

import contracts.Contract;

import core.Unit;

import functions.Action1;
import functions.Function0;

/**
 * Binds a contract to a one-argument action, so it can be passed where a no-argument callback is
 * expected.
 */
public final class ArgumentBoundAction implements Function0 {
    public final Action1<Contract, Unit> action;
    public final Contract argument;

    public ArgumentBoundAction(Action1<? super Contract, Unit> action, Contract contract) {
        // The unchecked cast accepts actions over any supertype of Contract.
        this.action = (Action1<Contract, Unit>) action;
        this.argument = contract;
    }

    @Override
    public final Object invoke() {
        // Each call repeats with the same stored contract and returns Unit.
        action.invoke(argument);
        return Unit.INSTANCE;
    }
}
