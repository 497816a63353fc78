package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.f1_2;

/**
 * Writes the given offset straight into the state. A null offset clears it.
 */
public final class NullableValueSetter implements oi.l_2 {
    public final f1_2 state;

    public NullableValueSetter(f1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        a0.c_2 offset = (a0.c_2) obj;
        this.state.setValue(offset);
        return ei.q_2.a;
    }
}
