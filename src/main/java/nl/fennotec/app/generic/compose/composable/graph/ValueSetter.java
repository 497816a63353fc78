/*
 * A one-argument callback that stores the received Offset in its MutableState. The last call's
 * value is the one readers see.
 */
package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.MutableState;

public final class ValueSetter implements oi.l_2 {
    public final MutableState state;

    public ValueSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting null succeeds, so null is stored as is. A value of any other type throws
        // ClassCastException.
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        this.state.setValue(offset);
        return kotlin.Unit.INSTANCE;
    }
}
