package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.f1_2;

/**
 * Clears the state to null, which removes the current selection.
 */
public final class ClearStateAction implements oi.a_2 {
    public final f1_2 state;

    public ClearStateAction(f1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return ei.q_2.a;
    }
}
