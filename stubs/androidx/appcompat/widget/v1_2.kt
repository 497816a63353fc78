// Stand-in for a minified string helper inside appcompat's package (obfuscated `v1_2`): the
// concatenation that compiled string templates call, e.g. "Move(position=" + value + ")".
package androidx.appcompat.widget

object v1_2 {
    @JvmStatic
    fun b(prefix: String?, value: String?, suffix: String?): String = "$prefix$value$suffix"
}
