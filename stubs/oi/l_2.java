// Stand-in for an obfuscated type the app's minifier placed in package oi: Kotlin's Function1
// (a function of one argument P returning R), which the app's classes implement.
package oi;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
}
