/*
 * Shows a popup with a title, a body text and a row of two clickable text actions, and forwards
 * each tap to the caller's negative or positive callback. It holds no state of its own. The caller
 * decides what each tap does and supplies the modifier for the outer column.
 */
package app.campaign

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.BodyTextAlt
import nl.fennotec.app.generic.compose.composable.OnyxAltText
import nl.fennotec.app.generic.compose.extension.verticalPadding
import java.util.Locale

/**
 * The modifier parameter applies only to the outer Column, while every inner element starts from a
 * fresh Modifier.
 */
@Composable
public fun CampaignPopup(
  onPositiveClicked: () -> Unit,
  onNegativeClicked: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    verticalArrangement = d_2.c,
    horizontalAlignment = b_2.a_2.m,
    modifier = modifier
  ) {
    BodyText(text = a0_2.t(R.string.sweater_campaign_popup_title))

    BodyTextAlt(
      text = a0_2.t(R.string.sweater_campaign_popup_body),
      modifier = Modifier.verticalPadding(vertical = Dimens.contentSpacing),
    )

    Row(
      horizontalArrangement = d_2.b,
      verticalAlignment = b_2.a_2.k,
      modifier = r0_2.e(Modifier.verticalPadding(vertical = Dimens.contentSpacing)),
    ) {
      // Locale.ROOT makes the uppercase text the same on every device, so for example an "i" does
      // not become a dotted "İ" under a Turkish locale.
      val negativeUpper = a0_2.t(R.string.sweater_campaign_popup_negative).uppercase(Locale.ROOT)
      // Padding placed after clickable lies inside the tap area, so itemPadding enlarges the touch
      // target of the label.
      OnyxAltText(
        text = negativeUpper,
        color = m0.b_2.a(R.color.primary_green),
        modifier = Modifier
          .clickable { onNegativeClicked() }
          .padding(Dimens.itemPadding),
      )

      val positiveUpper = a0_2.t(R.string.sweater_campaign_popup_positive).uppercase(Locale.ROOT)
      // The start padding comes before clickable, so the gap between the two actions cannot be
      // tapped, while itemPadding still widens the tappable area.
      OnyxAltText(
        text = positiveUpper,
        color = m0.b_2.a(R.color.primary_green),
        modifier = Modifier
          .padding(start = Dimens.contentSpacing)
          .clickable { onPositiveClicked() }
          .padding(Dimens.itemPadding),
      )
    }
  }
}
