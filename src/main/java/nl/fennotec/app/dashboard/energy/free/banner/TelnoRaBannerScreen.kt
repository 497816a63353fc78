/*
 * Shows a full-screen, scrollable banner with a header image, a title, two body paragraphs and a
 * button. TelnoRaBannerScreen reports to the view model that the banner was shown, then delegates
 * all layout to TelnoRaBanner, which needs only the feature toggles. The toggles choose the first
 * paragraph's text. The close icon and the bottom button do the same thing: both send a back press
 * through the back-pressed dispatcher from the composition.
 */
package nl.fennotec.app.dashboard.energy.free.banner

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.iconSizeDefault
import compose.paddingDefault
import compose.paddingSecondary
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.UppercaseOnyxAltText
import nl.fennotec.app.generic.compose.composable.textButton
import nl.fennotec.app.generic.compose.extension.spacing
import nl.fennotec.app.presentation.dashboard.energy.free.banner.TelnoRaBannerViewModel

@Composable
fun TelnoRaBannerScreen(viewModel : TelnoRaBannerViewModel, featureFlags: FeatureToggles,modifier: Modifier = Modifier) {
    // Keyed on Unit, so onBannerShown runs once when this composable enters composition, not on
    // every recomposition; a fresh composition calls it again.
    LaunchedEffect(Unit) {
        viewModel.onBannerShown()
    }
    TelnoRaBanner(featureFlags,modifier)
}

@Composable
fun TelnoRaBanner(featureFlags: FeatureToggles, modifier: Modifier = Modifier) {
    // The owner can be absent from the composition, which makes the dispatcher null; both click
    // handlers use a safe call, so taps then do nothing. Sending a back press means dismissing
    // takes the same path as the system back gesture.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // verticalScroll lets the content run past the screen height on small displays instead of
    // clipping the lower text and the button.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    ) {
        // The Box stacks the close icon on top of the image, and TopEnd alignment pins it to the
        // image's upper right corner.
        Box {
            Image(
                painter = painterResource(R.drawable.green_energy_banner),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(R.drawable.ic_close_new),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .spacing(top = paddingDefault)
                    .padding(end = paddingDefault)
                    .size(iconSizeDefault)
                    .clickable(onClick = { onBackPressedDispatcher?.onBackPressed() })
            )
        }

        UppercaseOnyxAltText(
            text = stringResource(R.string.green_energy_dashboard_banner_title),
            modifier = Modifier
                .padding(horizontal = paddingDefault)
                .spacing(top = paddingDefault)
                .align(Alignment.CenterHorizontally),
            color = colorResource(id = R.color.primary_green)
        )

        // The enabled toggle selects the green energy wording, and the disabled toggle selects the
        // no-green-energy wording. Only this first paragraph changes; the title, the second
        // paragraph and the button are the same in both cases.
        val textId = if (featureFlags.isGreenEnergyEnabled()) R.string.green_energy_dashboard_banner_body_one else R.string.no_green_energy_dashboard_banner_body_one
        BodyText(
            text = stringResource(id = textId),
            modifier = Modifier
                .padding(horizontal = paddingDefault)
                .spacing(top = paddingSecondary)
                .align(Alignment.CenterHorizontally),
            maxLines = 3,
            color = colorResource(id = R.color.onyx)
        )

        BodyText(
            text = stringResource(id = R.string.green_energy_dashboard_banner_body_two),
            modifier = Modifier
                .padding(horizontal = paddingDefault)
                .spacing(top = paddingDefault)
                .align(Alignment.CenterHorizontally),
            maxLines = 3,
            color = colorResource(id = R.color.onyx)
        )

        // Its click handler matches the close icon's, so both controls dismiss the banner the same
        // way.
        textButton(
            text = stringResource(id = R.string.green_energy_dashboard_banner_button),
            modifier = Modifier
                .padding(paddingDefault)
                .align(Alignment.CenterHorizontally),
            onClick = { onBackPressedDispatcher?.onBackPressed() },
            isToggleButton = false)
    }
}
