/*
 * Wraps the two empty card content objects as composable lambdas, each under its own fixed key.
 */
package nl.fennotec.app.dashboard.energy.insight

import compose.ComposableLambdaImpl

object EnergyInsightComposables {

    val cardWithTitleLambda = ComposableLambdaImpl(1837705352, EnergyInsightCardContent, false)

    val placeholderCardLambda = ComposableLambdaImpl(256839526, EnergyInsightCardPlaceholder, false)
}
