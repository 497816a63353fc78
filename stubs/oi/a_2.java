// Stand-in for an obfuscated type the app's minifier placed in package oi: Kotlin's Function0
// (a function of no arguments returning R), which the app's classes implement.
package oi;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
