// Stand-in for the obfuscated name of kotlinx.coroutines.Dispatchers: b is the background
// Dispatchers.Default, handing on to the real dispatcher.
package kotlinx.coroutines

object m0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.Default
}
