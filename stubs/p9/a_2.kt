// Stand-in for an obfuscated class the app's minifier placed in package p9: Koin's parametersOf,
// the parameters a definition is given.
package p9

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object a_2 {
    @JvmStatic
    fun p(vararg parameters: Any?): ParametersHolder = parametersOf(*parameters)
}
