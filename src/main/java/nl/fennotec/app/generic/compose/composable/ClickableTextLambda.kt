/*
 * Stores all arguments of one ClickableText call and repeats that call, with the supplied
 * Composer, each time it is invoked. Of the two changed words, changed is passed as is. changed1
 * gets its lowest bit set and goes through a_2.o. defaults, weight and extraFlags are forwarded
 * untouched.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Re-invokes [ClickableText] with the captured arguments when its scope recomposes.
 */
internal class ClickableTextLambda(
  private val text: String,
  private val onClick: () -> Unit,
  private val modifier: Modifier,
  @DrawableRes
  private val iconRes: Int,
  @DrawableRes
  private val leadingIcon: Int?,
  @DrawableRes
  private val trailingIcon: Int?,
  @StringRes
  private val badge: Int?,
  private val changed: Int,
  private val defaults: Int,
  private val weight: Float,
  private val changed1: Int,
  private val extraFlags: Int,
) : (Composer, Int) -> Unit {

/**
 * p1 is ignored. The argument order must match ClickableText's parameter list exactly, because
 * several neighbouring arguments share the Int type and a swap would still compile.
 */
override fun invoke(composer: Composer, p1: Int) {
    text.let { textArg ->
        onClick.let { onClickArg ->
            ClickableText(
                textArg,
                onClickArg,
                modifier,
                iconRes,
                leadingIcon, 
                trailingIcon,
                badge,
                changed,
                defaults,
                weight,
                composer,
                androidx.compose.foundation.a_2.o(changed1 or 1),
                extraFlags,
            )
        }
    }
}
}
