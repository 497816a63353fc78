package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.f1_2;

/**
 * Stores the given offset, which may be null, as the current selection state.
 */
public final class SelectionStateSetter implements oi.l_2 {
    public final f1_2 state;

    public SelectionStateSetter(f1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        a0.c_2 offset = (a0.c_2) obj;
        this.state.setValue(offset);
        return ei.q_2.a;
    }
}
