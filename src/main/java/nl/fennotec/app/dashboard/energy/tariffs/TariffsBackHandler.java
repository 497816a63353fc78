/*
 * Wraps a possibly null back-press dispatcher as a no-argument callback that triggers a back press
 * when invoked. The null check makes the callback a no-op when no dispatcher was supplied, and it
 * returns Unit in both cases.
 */
package nl.fennotec.app.dashboard.energy.tariffs;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TariffsBackHandler implements Function0 {
    public final OnBackPressedDispatcher $backPressedDispatcher;

    public TariffsBackHandler(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.$backPressedDispatcher = onBackPressedDispatcher;
    }

    @Override
    public final Object invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.$backPressedDispatcher;
        if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
