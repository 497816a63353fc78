/*
 * A no-argument callback that resets its captured MutableState to null on every call. The value is
 * cleared for all readers.
 */
package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.MutableState;

public final class ClearStateAction4 implements oi.a_2 {
    public final MutableState state;

    public ClearStateAction4(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Nothing is checked before the write; a state that already holds null is simply written
        // again.
        this.state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
