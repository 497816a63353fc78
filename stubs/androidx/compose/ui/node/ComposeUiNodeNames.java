// Stand-in bridge for the app's compiled (lowered) Compose code, which reads the members of the
// UI's ComposeUiNode companion (node factory and property setters) under the minifier's letters.
// ComposeUiNode is internal to Kotlin callers but public to Java, so they are read here.
package androidx.compose.ui.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeUiNodeNames {
    /** The one instance; each caller package's ComposeUiNode stand-in hands it out as its Companion. */
    public static final ComposeUiNodeNames INSTANCE = new ComposeUiNodeNames();

    /** Constructor: makes a new layout node. */
    public final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    /** SetModifier. */
    public final Function2<Object, Object, Unit> c = (Function2) ComposeUiNode.Companion.getSetModifier();
    /** SetResolvedCompositionLocals. */
    public final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** SetMeasurePolicy. */
    public final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    /** SetCompositeKeyHash. */
    public final Function2<Object, Integer, Unit> f = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    private ComposeUiNodeNames() {
    }
}
