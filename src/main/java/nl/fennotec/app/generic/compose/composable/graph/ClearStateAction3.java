package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.f1_2;

/**
 * Sets the shared state back to null.
 */
public final class ClearStateAction3 implements oi.a_2 {
    public final f1_2 state;

    public ClearStateAction3(f1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return ei.q_2.a;
    }
}
