/*
 * Top-level ComposableLambdaImpl that holds the GasUsageCardContent object, created once.
 */
package app.dashboard2

import androidx.compose.runtime.internal.ComposableLambdaImpl

val gasUsageCardContent = ComposableLambdaImpl(190976492, GasUsageCardContent, false)
