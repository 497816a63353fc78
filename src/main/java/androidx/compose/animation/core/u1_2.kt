package androidx.compose.animation.core

/**
 * This class is a data container to contain the data spec of one keyframe of a [v1_2].
 * Every keyframe is immutable in such a way that there is no way to modify the internal fields in
 * the instances that are constructed from the constructor.
 *
 * @param V the corresponding [o_2] type that holds the vector value of the keyframe.
 *
 * @see v1_2
 */
class u1_2<V : o_2>(
    @JvmField val a: V,
    @JvmField val b: b0_2,
    @JvmField val c: Int
) {
    /**
     * Equality covers all three fields, matching the fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is u1_2<*>) return false
        @Suppress("UNCHECKED_CAST")
        other as u1_2<V>

        if (a != other.a) return false
        if (b != other.b) return false
        if (c != other.c) return false

        return true
    }

    override fun hashCode(): Int {
        // Yields (31 * hash(a) + hash(b)) * 31 + c.
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + c.hashCode()
        return result
    }

    override fun toString(): String {
        // c is printed inside ArcMode(value=...) although it is stored as a plain Int.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=$a, easing=$b, arcMode=ArcMode(value=$c))"
    }
}
