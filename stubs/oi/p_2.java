// Stand-in for an obfuscated type the app's minifier placed in package oi: Kotlin's Function2
// (a function of two arguments returning R), which the app's classes implement.
package oi;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
}
