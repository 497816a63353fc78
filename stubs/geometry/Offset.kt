// Stand-in for the minified helpers of Compose's Offset (androidx.compose.ui.geometry.Offset) that
// the slider's compiled code calls on an offset's packed value: equality, its text and packing.
package geometry

import androidx.compose.ui.geometry.Offset as ComposeOffset

/**
 * describe prints raw floats, unlike Compose's Offset, which rounds to one decimal and names
 * Offset.Unspecified.
 */
object Offset {
    /** Offset's equals on two packed values. */
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    /** Offset's toString of a packed value. */
    @JvmStatic
    fun describe(packed: Long): String = "Offset(${x(packed)}, ${y(packed)})"

    /** The packed value of [offset]: x in the high 32 bits, y in the low, as Offset packs them. */
    @JvmStatic
    @JvmName("pack")
    fun pack(offset: ComposeOffset?): Long =
        (offset!!.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}
