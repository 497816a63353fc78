// Stand-in for an obfuscated name a shrunk build gave to the index checks of
// kotlin.collections.AbstractList's companion (internal in the Kotlin library, so written out
// here with the same messages), and Coil's Context.imageLoader (the app's singleton ImageLoader).
package androidx.compose.foundation.gestures.snapping

object j_2 {
    /** checkElementIndex: index must lie in 0 until size. */
    @JvmStatic
    fun f(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /** checkRangeIndexes: fromIndex..toIndex must be a range within 0..size. */
    @JvmStatic
    fun h(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /** Coil's Context.imageLoader: the app's singleton ImageLoader. */
    @JvmStatic
    fun k(context: android.content.Context): coil.ImageLoader = coil.Coil.imageLoader(context)
}
