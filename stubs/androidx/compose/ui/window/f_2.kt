// Stand-in for an obfuscated name the app's minifier gave DialogProperties' constructor
// (dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth) with default arguments in the
// app's compiled (lowered) Compose code. The only caller leaves the first two at their defaults
// (mask 3) and passes usePlatformDefaultWidth, which it would not pass to keep the default true:
// its dialog content sets its own width and side padding.
package androidx.compose.ui.window

/** Dialog properties dismissing on back press and outside click, not sized to the platform's default width. */
fun f_2(@Suppress("UNUSED_PARAMETER") defaults: Int): DialogProperties =
    DialogProperties(usePlatformDefaultWidth = false)
