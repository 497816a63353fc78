/*
 * Holds two composable lambdas for the price-cap screen. One shows the non-smart-meter explanation
 * text inside horizontal and vertical padding; the other draws nothing. Each body skips its group
 * when its changed flags masked with 0x51 equal 16 and the composer is skipping.
 */
package nl.fennotec.app.dashboard.energy.melrero

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTText
import compose.Dimens

object MelreRoComposables {

  val nonSmartMeterLambda = ComposableLambdaImpl(1817034274, NonSmartMeterExplanationCard, false)

  val emptyCardTitleLambda = ComposableLambdaImpl(-1551530161, BlankCardTitleContent, false)
}

// Empty content of the card with title
object BlankCardTitleContent : (l_2, Composer, Int) -> Unit {

  override operator fun invoke(scope: l_2, composer: Composer, changed: Int) {
    // Even when not skipped, this body emits nothing, so a card using it as its title gets an
    // empty title slot.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    }
  }
}

object NonSmartMeterExplanationCard : (f_2, Composer, Int) -> Unit {

  override operator fun invoke(scope: f_2, composer: Composer, changed: Int) {
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The text comes from a0_2.t with the non-smart-meter string id, and the modifier from
      // PaddingKt.g with the Dimens paddings.
      BTText(
        a0_2.t(R.string.price_cap_non_smart_meter_explanation, composer),
        PaddingKt.g(Modifier, Dimens.horizontalPadding, Dimens.verticalPadding),
        0L,
        null,
        null,
        composer,
        48,
        28,
      )
    }
  }
}
