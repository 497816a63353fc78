/*
 * No-argument callback that asks the given dispatcher to handle a back press. It skips the call
 * when the dispatcher is null and always returns Unit.
 */
package nl.fennotec.app.dashboard.allinone.voip;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BackPressInvoker implements Function0 {
    public final OnBackPressedDispatcher dispatcher;
    public BackPressInvoker(OnBackPressedDispatcher dispatcher) { this.dispatcher = dispatcher; }

    @Override
    public Object invoke() {
        if (dispatcher != null) dispatcher.onBackPressed();
        return Unit.INSTANCE;
    }
}
