/*
 * A no-argument callback that sets its captured MutableState to null. Readers of that state then
 * see it reset.
 */
package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements oi.a_2 {
    public final MutableState state;

    public ResetStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Writes null on every call, even when the state already holds null.
        this.state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
