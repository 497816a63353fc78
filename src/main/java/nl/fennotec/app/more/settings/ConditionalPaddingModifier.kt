package nl.fennotec.app.more.settings

import androidx.compose.foundation.layout.j
import androidx.compose.ui.Modifier
import compose.Dimens

/**
 * Function object applied to a Modifier only where the caller decides the padding is needed.
 */
class ConditionalPaddingModifier : (Modifier) -> Modifier {
  // Adds padding on the leading side only
  override operator fun invoke(modifier: Modifier): Modifier = modifier.j(
      Dimens.startPadding)
}
