/*
 * A one-argument callback that casts its argument to Offset and writes it into the captured
 * MutableState, replacing any earlier value.
 */
package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.MutableState;

public final class SelectionStateSetter implements oi.l_2 {
    public final MutableState state;

    public SelectionStateSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument casts fine and is stored as null. A value of another type throws
        // ClassCastException.
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        this.state.setValue(offset);
        return kotlin.Unit.INSTANCE;
    }
}
