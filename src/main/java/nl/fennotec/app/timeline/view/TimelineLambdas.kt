/*
 * Holds one shared composable wrapper around PullRefreshIndicatorLambda, exposed as a static
 * field.
 */
package nl.fennotec.app.timeline.view

import androidx.compose.runtime.internal.ComposableLambdaImpl

object TimelineLambdas {
    @JvmField
    val pullRefreshIndicator = ComposableLambdaImpl(1737435498, PullRefreshIndicatorLambda, false)
}
