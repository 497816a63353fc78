/*
 * Wraps a composable that needs only a Composer and flags as AnimatedVisibility content, ignoring
 * the scope and incoming flags and passing 0.
 */
package nl.fennotec.app.support.contact

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

internal class AnimatedVisibilityContent(
  private val content: Function2<Composer, Int, Unit>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  public override fun invoke(
    `$this$AnimatedVisibility`: AnimatedVisibilityScope,
    composer: Composer,
    `$changed`: Int
  ) {
    content.invoke(composer, 0)
  }
}
