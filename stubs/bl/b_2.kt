// Stand-in for the obfuscated factory of Bouncer's state holder: hands on to kotlinx.coroutines'
// MutableStateFlow(value).
package bl

import kotlinx.coroutines.flow.MutableStateFlow

object b_2 {
    @JvmStatic
    fun <T> a(value: T): c_2<T> = MutableStateFlow(value)
}
