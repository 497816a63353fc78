/*
 * A no-argument callback that writes null into the MutableState it was built with. Readers of that
 * state then see it cleared.
 */
package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.MutableState;

public final class ClearStateAction implements oi.a_2 {
    public final MutableState state;

    public ClearStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Runs on every invoke, even when the state is already null.
        this.state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
