package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.f1_2;

/**
 * Writes the given offset, or null, into the state.
 */
public final class ValueSetter implements oi.l_2 {
    public final f1_2 state;

    public ValueSetter(f1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        a0.c_2 offset = (a0.c_2) obj;
        this.state.setValue(offset);
        return ei.q_2.a;
    }
}
