// Stand-in for an obfuscated helper that a shrunk build folded into this package name: string
// concatenation, handed on to Kotlin's own Intrinsics.stringPlus.
package androidx.compose.foundation.text;

import kotlin.jvm.internal.Intrinsics;

public final class p_2 {
    private p_2() {
    }

    public static String d(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
