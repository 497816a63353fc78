// Stand-in for an obfuscated function the app's minifier placed in package ix: Koin's named(),
// the qualifier of a definition by its name.
package ix

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

fun b_2(name: String): StringQualifier = named(name)
