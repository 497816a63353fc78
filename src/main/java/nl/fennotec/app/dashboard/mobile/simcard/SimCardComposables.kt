/*
 * Holds one shared, untracked composable lambda instance wrapping ContentLambda under a fixed key.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SimCardComposables {
    val composableContent: ComposableLambda =
        composableLambdaInstance(1392236442, false, ContentLambda)
}
