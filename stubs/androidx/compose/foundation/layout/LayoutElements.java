// Stand-in bridge for the app's compiled (lowered) Compose code, which builds the layout scopes'
// modifier elements itself (Row's weight, Column's horizontal align). Those classes are internal
// to Kotlin callers but public to Java, so they are made here; each caller package has a
// same-named stand-in function that hands on to these.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class LayoutElements {
    private LayoutElements() {
    }

    /** RowScope/ColumnScope.weight(weight, fill) as a modifier element. */
    public static Modifier layoutWeight(float weight, boolean fill) {
        // Compose's weight rejects weights not above zero and caps infinity; this passes it
        // unchanged.
        return new LayoutWeightElement(weight, fill);
    }

    /** ColumnScope.align(alignment) as a modifier element. */
    public static Modifier horizontalAlign(Alignment.Horizontal alignment) {
        return new HorizontalAlignElement(alignment);
    }
}
