package androidx.compose.animation.core

import androidx.collection.MutableIntList
import androidx.collection.MutableIntObjectMap

class p0_2<T>(@JvmField val a: b_2<T>) : a0_2<T> {
    override fun <V : o_2> e(converter: k1_2<T, V>): q1_2<V> = a(converter)

    override fun <V : o_2> a(converter: j1_2<T, V>): v1_2<V> {
        // Capacity leaves room for the 0 and duration timestamps that may be appended below.
        val timeStamps = MutableIntList(a.b.size + 2)
        val map = MutableIntObjectMap<u1_2<V>>(a.b.size)
        a.b.forEach { timeMillis, entry ->
            timeStamps.add(timeMillis)
            map[timeMillis] = u1_2(converter.a().invoke(entry.a), entry.b, entry.c)
        }

        // The start and the end of the duration always get a timestamp.
        if (0 !in a.b) {
            // Inserts timestamp 0 at index 0; the sort below orders the list anyway.
            timeStamps.add(0, 0)
        }

        if (a.a !in a.b) {
            timeStamps.add(a.a)
        }

        // Sorting makes timestamps ascend whatever order the entries were visited in, including
        // the appended duration.
        timeStamps.sort()

        return v1_2(timeStamps, map, a.a, d0_2.b)
    }

    @Suppress("UNCHECKED_CAST")
    class a_2<T>(value: Float?) : n0_2<T>(value as T, d0_2.b) {
        @JvmField
        val c: Int = 0

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is a_2<*>) return false
            // Compares the same three fields that hashCode combines, so equal entries hash alike.
            return other.a == a && other.b == b && other.c == c
        }

        override fun hashCode(): Int {
            var result = (a?.hashCode() ?: 0) * 31
            result = (result + c.hashCode()) * 31
            return b.hashCode() + result
        }
    }

    class b_2<T> : q0_2<T, a_2<T>>() {
        /**
         * In a keyframe_based animation spec, set [value] to be the target value of the animation at
         * [timeStamp].
         *
         * @param timeStamp timestamp of the animation to set [value] as the target value
         * @param value value of the animation at [timeStamp]
         * @return [a_2] built for the keyframe
         */
        fun a(timeStamp: Int, value: Float?): a_2<T> {
            val keyframeEntry = a_2<T>(value)
            // Setting the same timestamp again replaces the earlier entry.
            b[timeStamp] = keyframeEntry
            return keyframeEntry
        }
    }
}
