// Stand-in bridge for ComposedModifierKt as the app's compiled (lowered) Compose code calls it
// (Kotlin does not see the facade class; a typealias of that name points here).
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class ComposedModifierLowered {
    private ComposedModifierLowered() {
    }

    /** materializeModifier: resolves the composed modifiers of a chain for the node being emitted. */
    public static Modifier d(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
