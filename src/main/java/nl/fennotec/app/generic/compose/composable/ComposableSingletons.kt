package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import lowered.*

/**
 * A single lambda instance that every composition shares.
 */
object ComposableSingletons {
    @JvmField
    val contentLambda = ComposableLambdaImpl(-774930943, ContentLambda, false)

    // Empty content; only skips when the composer allows it
    object ContentLambda : (l_2, i_2, Int) -> Unit {
        override fun invoke(paddingValues: l_2, composer: i_2, changed: Int) {
            // Nothing is drawn in either case; this only reports a skip when the padding argument
            // is unchanged.
            if ((changed and 81) == 16 && composer.t()) {
                composer.w()
            }
        }
    }
}
