/*
 * Primary and secondary buttons built on textButton and secondaryTextButton. When a drawable id is
 * given, the primary one adds a leading image in a Row.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import compose.Dimens

/**
 * The screen's main action: the filled [textButton], with the icon [imageStart] before it when one
 * is given (an arrow for a screen in the app, an external-link icon for a web page).
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes imageStart: Int? = null,
    enabled: Boolean = true,
) {
    // Without an image, the caller's modifier goes straight to the button.
    if (imageStart == null) {
        textButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)
    } else {
        // With an image, the caller's modifier sizes the Row instead of the button.
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // The image is decorative and is spaced from the button by the small spacing.
            Image(
                painter = painterResource(imageStart),
                contentDescription = null,
                modifier = Modifier.padding(end = Dimens.spacingSmall),
            )
            // weight(1f) gives the button all the width the image leaves, so the row's width
            // settles the button's width.
            textButton(text = text, onClick = onClick, modifier = Modifier.weight(1f), enabled = enabled)
        }
    }
}

/** The alternative action beside a [PrimaryButton]: the outlined [secondaryTextButton]. */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = secondaryTextButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)
