/*
 * Builds the two Compose layouts of the update prompt: a bottom-sheet body that offers an optional
 * update, and a block with an illustration whose title and body the caller supplies. Both stack a
 * title, body text and button in a centre-aligned column and pad each child by giantSpacing on
 * both sides. Neither holds any state, so what the button does is decided entirely by the lambda
 * passed in.
 */
@file:JvmName("UpdateBouncer")

package nl.fennotec.app.generic.bouncer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.StandardButton
import nl.fennotec.app.generic.compose.composable.Title
import nl.fennotec.app.generic.compose.extension.edgePadding
import ui.buttonSpacing
import ui.giantSpacing
import ui.headerSpacing
import ui.largeSpacing
import ui.titleSpacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferredUpdateContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier sizes and places the column, while each child starts from a fresh
    // Modifier and so does not inherit that modifier's padding.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A visual handle at the top, tinted lighter_gray, that shows the content can be dragged.
        BottomSheetDefaults.DragHandle(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(id = R.color.lighter_gray)
        )
        Title(
            text = stringResource(id = R.string.app_version_preferred_update_title),
            color = colorResource(id = R.color.primary_green),
            modifier = Modifier.edgePadding(horizontal = giantSpacing).edgePadding(top = titleSpacing)
        )
        BodyText(
            modifier = Modifier.edgePadding(horizontal = giantSpacing).edgePadding(top = largeSpacing, bottom = giantSpacing),
            text = stringResource(id = R.string.app_version_preferred_update_body),
            color = colorResource(id = R.color.onyx)
        )
        // onClick is passed on unchanged, so it runs on every tap with no guard against repeated
        // taps.
        StandardButton(
            modifier = Modifier.edgePadding(horizontal = giantSpacing).edgePadding(bottom = buttonSpacing),
            title = stringResource(id = R.string.app_version_preferred_update_button),
            onClick = onClick
        )
    }
}

@Composable
fun UpdateBouncerContent(
    title: String,
    body: String,
    showUpdate: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Square header: aspectRatio(1f) after fillMaxWidth makes its height equal its width, so a
        // width of 360 dp gives a height of 360 dp, and children sit at the bottom centre.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(1.0f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // FillBounds stretches the background to fill the square even if that distorts it, and
            // the null descriptions mark both images as decorative.
            Image(
                painter = painterResource(id = R.drawable.bouncer_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // Drawn after the background so it sits on top, at its own size, anchored to the
            // bottom centre by the Box.
            Image(
                painter = painterResource(id = R.drawable.warning_yellow_background),
                contentDescription = null
            )

        }
        Title(
            text = title,
            color = colorResource(id = R.color.primary_green),
            modifier = Modifier.edgePadding(horizontal = giantSpacing).edgePadding(top = headerSpacing)
        )
        BodyText(
            text = body,
            color = colorResource(id = R.color.onyx),
            modifier = Modifier.edgePadding(horizontal = giantSpacing).edgePadding(top = largeSpacing, bottom = giantSpacing)
        )

        // When showUpdate is false no button is drawn. When it is true but onClick is null, the
        // button still appears and taps do nothing.
        if (showUpdate) {
            StandardButton(
                modifier = Modifier.edgePadding(horizontal = giantSpacing).edgePadding(bottom = buttonSpacing),
                title = stringResource(id = R.string.app_version_force_update_button),
                onClick = { onClick?.invoke() }
            )
        }
    }
}
