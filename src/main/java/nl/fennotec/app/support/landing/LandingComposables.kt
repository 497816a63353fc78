/*
 * Holds one shared composable lambda whose body, AnimatedTextContent, renders an integer target as
 * text.
 */
package nl.fennotec.app.support.landing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.a0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import nl.fennotec.app.generic.compose.composable.BodyTextAlt

object LandingComposables {

    /**
     * Created once with the object, so every reader gets the same instance under the same fixed
     * key.
     */
    val LandingComposable: ComposableLambda = ComposableLambdaImpl(909277491, AnimatedTextContent, false)

    // Content of an AnimatedContent: renders the animated target value as body text
    object AnimatedTextContent : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
        override fun invoke(
            scope: AnimatedContentScope,
            target: Int,
            composer: Composer,
            flags: Int
        ) {
            // The text comes from a0_2.t(target, composer); scope and flags are not read.
            BodyTextAlt(a0_2.t(target, composer), null, 0L, 0, false, 0, 0, false, composer, 0, 254)
        }
    }
}
