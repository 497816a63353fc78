// Stand-in for an obfuscated name the app's minifier gave the runtime's Updater.set in the app's
// compiled (lowered) Compose code: it writes a property of the node being emitted.
package androidx.compose.runtime

object e3_2 {
    /** Updater.set: applies [block] with [value] to the current node when inserting or when the value changed. */
    @JvmStatic
    fun <T, V> a(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
