/*
 * Top-level ComposableLambdaImpl value wrapping the MonthlyAmountErrorContent object.
 */
package app.dashboard2

import androidx.compose.runtime.internal.ComposableLambdaImpl

val monthlyAmountErrorContent =
    ComposableLambdaImpl(-1164934043, MonthlyAmountErrorContent, false)
