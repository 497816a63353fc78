// Stand-in for an obfuscated string-building helper the app's minifier placed in
// androidx.compose.ui.graphics.vector (R8's outlined toString step): c(builder, value, suffix)
// appends the last Boolean field and the closing text and gives the finished string.
package androidx.compose.ui.graphics.vector

object g_2 {
    @JvmStatic
    fun c(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
