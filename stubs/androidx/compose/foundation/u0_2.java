// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation: the
// vertical scroll modifier and its remembered state, as the app's compiled (lowered) Compose code
// calls them.
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class u0_2 {
    private u0_2() {
    }

    /** rememberScrollState(): a scroll state starting at the top, kept across recompositions. */
    public static ScrollState b(Composer composer) {
        // Mask 1: the initial position is left at its default, 0.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state): enabled, default fling, not reversed. */
    public static Modifier c(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
