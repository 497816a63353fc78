/*
 * Copies a collection's elements into an array sized from collection.size but filled by the
 * iterator, which may yield more or fewer. Both functions grow the array by about half on excess
 * and trim or null-terminate it on shortfall; the second reuses the caller's array when it fits.
 */
package kotlin.jvm.internal

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

@ei.d_2 fun toArray(collection: Collection<*>) : Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while(true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) {
                return result
            }
            // grow by about half, capped just below Int.MAX_VALUE
            val newSize = (i * 3 + 1).ushr(1)
            // E.g. i=10 gives 31>>>1 = 15; only when i*3+1 wraps past 32 bits is newSize not above
            // i.
            val resultSize = if (newSize > i) newSize else {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            }
            result = result.copyOf(resultSize)
        } else if (!it.hasNext()) {
            // Fewer elements than size arrived, so the copy is trimmed to the i read.
            return result.copyOf(i)
        }
    }
}

@ei.d_2 fun <T> toArray(collection: Collection<*>, os: Array<T>) : Array<T> {
    val size = collection.size
    if (size == 0) {
        if (os.size > 0) os[0] = null as T
        return os
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (os.size > 0) os[0] = null as T
        return os
    }
    // Reuses os when size fits; otherwise allocates an array of os's component type.
    var result = if (size <= os.size) os else java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<T>
    var i = 0
    while(true) {
        result[i++] = it.next() as T
        if (i >= result.size) {
            if (!it.hasNext()) {
                return result
            }
            // grow by about half, capped just below Int.MAX_VALUE
            val newSize = (i * 3 + 1).ushr(1)
            val resultSize = if (newSize > i) newSize else {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            }
            @Suppress("UNCHECKED_CAST")
            result = result.copyOf(resultSize) as Array<T>
        } else if (!it.hasNext()) {
            // Here i is below result.size, so os[i] is in range.
            if (result === os) {
                // mark the end of the copied elements in the caller's array
                os[i] = null as T
                return os
            }
            return result.copyOf(i) as Array<T>
        }
    }
}
