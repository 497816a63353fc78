// Stand-in for m_2, an obfuscated facade of Kotlin's kotlin.text functions: I is String.padStart
// with zeros, handing on to the real stdlib function.
package kotlin.text;

public final class m_2 {
    private m_2() {
    }

    /** [value] padded on the left with zeros to [length] characters. */
    public static String I(String value, int length) {
        return StringsKt.padStart(value, length, '0');
    }
}
