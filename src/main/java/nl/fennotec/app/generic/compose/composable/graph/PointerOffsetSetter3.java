/*
 * Copies the long in field c of the first argument into a new a0.c_2 and stores it in the captured
 * f1_2 state.
 */
package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.f1_2;

public final class PointerOffsetSetter3 implements oi.p_2 {
    public final f1_2 state;

    public PointerOffsetSetter3(f1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.s_2 it = (androidx.compose.ui.input.pointer.s_2) obj;
        long position = it.c;
        a0.c_2 offset = new a0.c_2(position);
        // The last write wins: each call replaces the stored position, and the second argument is
        // not used.
        this.state.setValue(offset);
        return ei.q_2.a;
    }
}
