// Stand-in for the runtime's ComposableLambdaImpl constructor (the class is internal to the
// runtime), which the app's compiled (lowered) ComposableSingletons call to make their shared
// composable lambdas: hands on to the runtime's composableLambdaInstance.
package androidx.compose.runtime.internal

/** ComposableLambdaImpl(key, block, tracked): the composable lambda of [block] under [key]. */
fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
