// Stand-in for an obfuscated type the app's minifier placed in package oi: Kotlin's Function3
// (a function of three arguments returning R), which the app's classes implement.
package oi;

import kotlin.jvm.functions.Function3;

public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
