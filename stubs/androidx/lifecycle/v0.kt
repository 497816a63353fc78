// Stand-in for the obfuscated androidx.lifecycle Transformations: a(source, transform) is
// Transformations.map, handing on to the real lifecycle-livedata function.
package androidx.lifecycle

object v0 {
    @JvmStatic
    fun <X, Y> a(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
}
