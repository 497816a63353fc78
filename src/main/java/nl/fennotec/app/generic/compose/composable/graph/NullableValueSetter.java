/*
 * A one-argument callback that stores the Offset it receives into its MutableState. Readers of
 * that state then see the latest offset.
 */
package nl.fennotec.app.generic.compose.composable.graph;

import androidx.compose.runtime.MutableState;

public final class NullableValueSetter implements oi.l_2 {
    public final MutableState state;

    public NullableValueSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes the cast and is stored as null. A value of any other type throws
        // ClassCastException.
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        this.state.setValue(offset);
        return kotlin.Unit.INSTANCE;
    }
}
