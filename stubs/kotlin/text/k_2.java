// Stand-in for k_2, an obfuscated facade of Kotlin's kotlin.text functions: j is String.toIntOrNull,
// handing on to the real stdlib function.
package kotlin.text;

public final class k_2 {
    private k_2() {
    }

    /** [value] as a decimal Int, or null when it is not one. */
    public static Integer j(String value) {
        return StringsKt.toIntOrNull(value);
    }
}
