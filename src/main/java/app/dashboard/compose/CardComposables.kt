/*
 * Wraps the two card-with-title lambda objects in ComposableLambdaImpl instances, each under its
 * own fixed integer key.
 */
package app.dashboard.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

val CardWithTitlePreviewLambda: ComposableLambdaImpl = ComposableLambdaImpl(
    -1362239649,
    CardWithTitlePreview,
    false,
)

val CardWithTitleContentLambda: ComposableLambdaImpl = ComposableLambdaImpl(
    1411600438,
    CardWithTitleContent,
    false,
)
