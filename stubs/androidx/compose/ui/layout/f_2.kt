// Stand-in for the obfuscated name the app's minifier gave androidx.compose.ui.layout.ContentScale
// in the app's compiled (lowered) Compose code: a_2 is its companion.
package androidx.compose.ui.layout

object f_2 {
    object a_2 {
        /** ContentScale.Crop: fills the bounds keeping the aspect ratio, cutting off what sticks out. */
        @JvmField
        val a: ContentScale = ContentScale.Crop
    }
}
