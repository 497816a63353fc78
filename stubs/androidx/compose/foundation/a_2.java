// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation: the
// Compose runtime's updateChangedFlags, which restart lambdas apply to their stored flags, and a
// Kotlin string helper (a blank string as null), Kotlin's capitalisation of a name and Kotlin's
// comparison of two doubles (Intrinsics.compare), which the comparators of bundles use.
package androidx.compose.foundation;

public final class a_2 {
    private a_2() {
    }

    /** The changed flags of a composable call as they must be passed when the call restarts. */
    public static int o(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The string itself, or null when it is blank (empty or whitespace only). */
    public static String m(String value) {
        return kotlin.text.StringsKt.isBlank(value) ? null : value;
    }

    /** The text with its first character in upper case, as an analytics value is sent. */
    public static String g(String value) {
        return value.isEmpty() ? value : value.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + value.substring(1);
    }

    /** The text with its first character in upper case in [locale] (Kotlin's capitalize), as month labels show. */
    public static String e(String value, java.util.Locale locale) {
        // Kotlin's capitalize changes only a lower-case first character, using title case where it
        // differs; this always upper-cases it.
        return value.isEmpty() ? value : value.substring(0, 1).toUpperCase(locale) + value.substring(1);
    }

    /** Compares two values in their natural order as Kotlin's compareValues does (false before true). */
    public static <T extends Comparable<T>> int f(T first, T second) {
        // Kotlin's compareValues puts null first, but here a null first value reaches compareTo
        // directly.
        return first.compareTo(second);
    }

    /** Compares two doubles as Kotlin's compareValues does: negative, zero or positive. */
    public static int f(double first, double second) {
        return Double.compare(first, second);
    }
}
