/*
 * Draws a white, full-width card with rounded corners. It holds a header row (an optional icon
 * beside a bold title), the fixed body text, an optional second body text, a full-width secondary
 * button and an optional link button. Nulls alone switch each optional part: a null icon,
 * dynamicBodyText, or details text or callback drops that part together with its top padding. So
 * the card never shows an empty gap where a part is missing.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.linkButton
import nl.fennotec.app.generic.compose.composable.secondaryTextButton

/**
 * The card under a usage graph that explains the marked hours (green or free energy): its title
 * with an optional [icon], the body and, when given, the hours text, then the button to the content
 * page and, when given, the button to the details.
 */
@Composable
fun EnergyInfoCard(
    title: String,
    @DrawableRes icon: Int?,
    bodyText: String,
    dynamicBodyText: String?,
    contentButtonText: String,
    detailsButtonText: String?,
    onContentButtonClick: () -> Unit,
    onDetailsButtonClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The Int overload of RoundedCornerShape takes a percentage of the shorter side, so a card 300
    // dp wide and 200 dp tall gets 16 dp corners. The caller's modifier is applied only here.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8),
        color = colorResource(id = R.color.white),
    ) {
        Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                icon?.let {
                    // Color.Unspecified keeps the drawable's own colours, and the icon gets no
                    // content description; the title beside it carries the text.
                    Icon(
                        painter = painterResource(id = it),
                        tint = Color.Unspecified,
                        contentDescription = null,
                        modifier = Modifier.padding(end = Dimens.smallPadding),
                    )
                }
                BodyText(text = title, bold = true)
            }
            BodyText(text = bodyText, modifier = Modifier.padding(top = Dimens.smallPadding))
            dynamicBodyText?.let { BodyText(text = it, modifier = Modifier.padding(top = Dimens.smallPadding)) }
            secondaryTextButton(
                text = contentButtonText,
                onClick = onContentButtonClick,
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.verticalPadding),
            )
            // Both the details text and its callback must be non-null; if either is missing, the
            // link button and its padding are left out, while the content button above is always
            // drawn.
            if (detailsButtonText != null && onDetailsButtonClick != null) {
                linkButton(
                    text = detailsButtonText,
                    onClick = onDetailsButtonClick,
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.smallPadding),
                )
            }
        }
    }
}
