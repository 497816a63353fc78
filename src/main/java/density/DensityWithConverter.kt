/*
 * Implements ScreenDensity by handing conversion between pixels and Sp-typed packed values to a
 * UnitConverter, next to the density and font scale it reports. toSp passes the converter's result
 * through o_2.c, while toPx first checks the packed unit type and only then converts the unpacked
 * value back.
 */
package density

import androidx.compose.foundation.o_2
import converter.UnitConverter

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: UnitConverter,
) : ScreenDensity {
    override fun toSp(px: Float): Long = o_2.c(converter.convertToSp(px))

    /**
     * A value of any other unit type makes check throw IllegalStateException; otherwise only the
     * unpacked value reaches the converter.
     */
    override fun toPx(sp: Long): Float {
        // 4294967296L is the Sp unit type
        check(UnitType.equalTypes(UnitValue.getType(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertFromSp(UnitValue.getValue(sp))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // compareTo is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the Float hashCode used below.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
