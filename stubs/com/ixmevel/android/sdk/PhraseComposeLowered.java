// Stand-in bridge for the Phrase over-the-air translations SDK (not served by any registry; its
// Compose part is in the tree): Kotlin can not call the lowered JVM method of the Phrase
// composable (explicit composer and flags), Java can.
package com.ixmevel.android.sdk;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhraseComposeLowered {
    private PhraseComposeLowered() {
    }

    /** Phrase(contextWrapping, content) with the caller's changed flags and default mask. */
    public static void phrase(boolean contextWrapping, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        ComposeFunctionsKt.Phrase(contextWrapping, content, composer, changed, defaults);
    }
}
