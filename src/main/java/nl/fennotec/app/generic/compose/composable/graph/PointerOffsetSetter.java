/*
 * Records the pointer position into shared state. Field c of the first argument is read as a long,
 * wrapped in an a0.c_2 and written to the f1_2 state.
 */
package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.f1_2;

public final class PointerOffsetSetter implements oi.p_2 {
    public final f1_2 state;

    public PointerOffsetSetter(f1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.s_2 it = (androidx.compose.ui.input.pointer.s_2) obj;
        long position = it.c;
        a0.c_2 offset = new a0.c_2(position);
        // The second argument is ignored, and each call replaces the stored position with the
        // newest one.
        this.state.setValue(offset);
        return ei.q_2.a;
    }
}
