/*
 * No-argument callback that asks the given dispatcher to handle a back press when invoked. It does
 * nothing when the dispatcher is null.
 */
package nl.fennotec.app.dashboard.allinone.tv;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BackPressRunner implements Function0 {
    /**
     * Selects a switch branch in invoke, but 0 and any other value, such as 7, produce the same
     * result.
     */
    public final int mode;
    public final OnBackPressedDispatcher dispatcher;

    public BackPressRunner(OnBackPressedDispatcher dispatcher, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke() {
        // Every mode dispatches a back press when a dispatcher is present.
        switch (mode) {
            case 0: {
                // The null check turns a missing dispatcher into a no-op that still returns Unit.
                if (dispatcher != null) dispatcher.onBackPressed();
                return Unit.INSTANCE;
            }
            default: {
                if (dispatcher != null) dispatcher.onBackPressed();
                return Unit.INSTANCE;
            }
        }
    }
}
