// Stand-in for an obfuscated string-building helper in androidx.appcompat.widget (R8's outlined
// message concatenation): c(prefix, value, suffix) builds the message in a StringBuilder.
package androidx.appcompat.widget

object g0_2 {
    @JvmStatic
    fun c(prefix: String, value: Float, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)
}
