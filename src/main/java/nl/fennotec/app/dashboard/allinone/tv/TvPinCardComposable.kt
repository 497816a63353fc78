/*
 * Builds the content block of a TV pin card as a lambda with a ColumnScope receiver, so a card can
 * place it inside its own column. The block lays out one padded row: a pin icon, a column with a
 * title and the pin text, and a trailing external-link icon. Every icon and text is drawn in the
 * white colour resource. Nothing composes until the returned lambda is run inside a composition.
 */
package nl.fennotec.app.dashboard.allinone.tv

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.generic.compose.composable.MutedText

// Card content showing the TV pin, tinted white, with an external link icon.
fun TvPinCardComposable(pin: String): @Composable ColumnScope.() -> Unit =
    {
        Row(
            modifier =
                Modifier
                    .padding(Dimens.cardContentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ColorFilter.tint with BlendMode.SrcIn replaces the drawable's colours with white and
            // keeps its alpha, so the icon's shape shows in white whatever colours the drawable
            // uses.
            Image(
                painter = painterResource(id = nl.fennotec.app.R.drawable.ic_tv_pin),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(nl.fennotec.app.R.color.white), BlendMode.SrcIn),
            )
            // Giving this column weight(1f) makes it take all the row width the two icons leave.
            // That pushes the external-link icon to the far end, and a long pin wraps or shrinks
            // inside this column rather than moving the icons.
            Column(
                modifier =
                    Modifier
                        .padding(start = Dimens.iconAndTextSpacing)
                        .weight(1f),
            ) {
                // The title comes from a string resource, so its wording changes with the device
                // language while the pin below is shown exactly as passed in.
                MutedText(
                    text = stringResource(nl.fennotec.app.R.string.all_in_one_dashboard_carousel_change_tv_pin_title),
                    color = colorResource(nl.fennotec.app.R.color.white),
                )
                // The pin is drawn bold to stand out from the muted title above it. An empty pin
                // still keeps its slot in the column.
                MutedText(
                    text = pin,
                    isBold = true,
                    color = colorResource(nl.fennotec.app.R.color.white),
                )
            }
            // Both icons pass a null contentDescription, so accessibility services skip them and
            // only the two texts are read out.
            Image(
                painter = painterResource(id = nl.fennotec.app.R.drawable.ic_external_link),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(nl.fennotec.app.R.color.white), BlendMode.SrcIn),
            )
        }
    }
