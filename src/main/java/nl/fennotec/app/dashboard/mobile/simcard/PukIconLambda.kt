/*
 * Draws the PUK visibility toggle icon for the captured SimCardDetails, start-padded and tinted
 * with the primary blue colour, or skips it when Compose reports no change.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import compose.Dimens
import domain.SimCardDetails
import nl.fennotec.app.R

internal class PukIconLambda(
    private val simCardDetails: SimCardDetails
) : (p0_2, Composer, Int) -> Unit {
    override fun invoke(paddings: p0_2, composer: Composer, changed: Int) {
        // Draw unless nothing changed and the composer may skip
        if ((changed and 0b1010001) != 0b10000 || !composer.skipping) {
            val iconModifier = Modifier.padding(
                start = Dimens.iconStartPadding
            )
            // A masked PUK gets ic_show_puk and an unmasked one gets ic_hide_puk, so the drawable
            // flips whenever isPukMasked flips.
            val toggleIcon = if (simCardDetails.isPukMasked) {
                R.drawable.ic_show_puk
            } else {
                R.drawable.ic_hide_puk
            }
            Icon(
                painterResource(toggleIcon, composer, 0),
                null,
                iconModifier,
                colorResource(R.color.primary_blue, composer),
                composer,
                440,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
