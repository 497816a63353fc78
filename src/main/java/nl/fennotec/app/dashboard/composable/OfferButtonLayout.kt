/*
 * Measures an offer card and its button in two separate subcompositions, then stacks them. The
 * button's height drives both a spacer inside the card and the button's vertical offset, which
 * ties the two measurements together. Both parts are measured under the same incoming constraints
 * and placed at x 0.
 */
package nl.fennotec.app.dashboard.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.TitleText

/**
 * The offer card's measure policy (OfferSubcomposeLayout), in readable form: the tree's
 * ContentButtonLayout.kt is its lowered copy, which stays out of the build. The button is measured
 * first; the card (icon, body text and close icon, then the header and title) is laid out so that
 * the button overlaps its lower half.
 */
class ContentButtonLayout(
    @StringRes val buttonText: Int,
    val onButtonClick: () -> Unit,
    @DrawableRes val iconRes: Int,
    val header: String,
    @StringRes val bodyTitle: Int,
    @StringRes val bodyDescription: Int,
    val onClose: () -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    /**
     * Runs on every measure pass. Each slot is subcomposed under a fixed id, so it keeps its
     * composition from one pass to the next.
     */
    override fun invoke(measureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // first() throws NoSuchElementException if the button content emits nothing. Any further
        // children it emits are ignored.
        val buttonPlaceable = measureScope.subcompose("button", OfferButtonContent(buttonText, onButtonClick))
            .first().measure(constraints)
        // For an odd height the lower part gets the extra pixel.
        val midPoint = buttonPlaceable.height / 2
        // Converts the pixel half height to dp using the scope's density, since Spacer takes a dp
        // height.
        val spacing = with(measureScope) { midPoint.toDp() }
        // This slot depends on spacing, so it can only be composed after the button has been
        // measured.
        val contentPlaceable = measureScope.subcompose("content") {
            // fillMaxWidth makes the card as wide as the incoming max width, and that width
            // becomes the layout's width.
            BTCard(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(Dimens.defaultPadding)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null contentDescription keeps the icon out of accessibility
                        // announcements.
                        Image(painter = painterResource(iconRes), contentDescription = null)
                        // weight(1f) gives the text whatever width the two icons leave, which
                        // pushes the close icon to the row's end.
                        BodyText(
                            text = stringResource(bodyDescription),
                            modifier = Modifier.padding(horizontal = Dimens.defaultPadding).weight(1f),
                        )
                        // Tapping this icon runs onClose; the button handles its own click
                        // separately.
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = onClose),
                        )
                    }
                    // The title is the resolved bodyTitle string, a space, then header.
                    TitleText(text = "${stringResource(bodyTitle)} $header", modifier = Modifier.padding(top = Dimens.defaultPadding))
                    // Reserves empty room at the card's bottom equal to the button's overlapping
                    // half. The button then covers this space instead of the title.
                    Spacer(modifier = Modifier.height(spacing))
                }
            }
        }.first().measure(constraints)
        // The height is the card plus the button's lower part. A 200 px card and a 49 px button
        // give a midPoint of 24 and a height of 225 px.
        return measureScope.layout(contentPlaceable.width, contentPlaceable.height + buttonPlaceable.height - midPoint) {
            // The card goes at the top-left origin.
            contentPlaceable.place(0, 0)
            // The button's top lands at 200 - 24 = 176, so its upper 24 px lie over the card and
            // its lower 25 px hang below it.
            buttonPlaceable.place(0, contentPlaceable.height - midPoint)
        }
    }
}
