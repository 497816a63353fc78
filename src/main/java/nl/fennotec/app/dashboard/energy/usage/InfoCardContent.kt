/*
 * A private composable that passes all its arguments straight to EnergyInfoCard. It renames image
 * to illustrationFor, subTitle to secondBodyText and buttonText to actionButtonText.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun InfoCardContent(
    title: String,
    @DrawableRes image: Int?,
    firstBodyText: String,
    subTitle: String?,
    caption: String?,
    buttonText: String?,
    onActionButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The nullable values are passed on as they are, so EnergyInfoCard alone decides how null is
    // shown.
    EnergyInfoCard(
        title = title,
        illustrationFor = image,
        firstBodyText = firstBodyText,
        secondBodyText = subTitle,
        caption = caption,
        actionButtonText = buttonText,
        onActionButtonClicked = onActionButtonClicked,
        onSecondaryButtonClicked = onSecondaryButtonClicked,
        modifier = modifier
    )
}
