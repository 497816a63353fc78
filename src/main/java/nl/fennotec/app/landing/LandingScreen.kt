/*
 * Builds the landing page in Compose. NewsScreen holds the state: it observes the news LiveData of
 * the view model passed in and gets the presenter from Koin. It also hands
 * presenter.navigationEvents, with a callback into a remembered LandingNavigationContext, to a.
 * LandingScreen draws only from its parameters. Its clicks go back through callbacks, so the
 * presenter's actions, not the layout, choose the target screen.
 */
package nl.fennotec.app.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.jalsanix.utility.poser.extension.a
import compose.Dimens
import landingmodel.LandingViewModel
import news.PlaybackSessionViewModel
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.BudgetButtons
import nl.fennotec.app.generic.compose.composable.GreenText
import nl.fennotec.app.generic.compose.composable.NewsMessage
import nl.fennotec.app.generic.compose.extension.padding
import org.koin.androidx.compose.koinViewModel

@Composable
fun LandingScreen(
    news: String?,
    onInformationClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The two weight(1f) spacers split the leftover height equally, so the phone image stays
    // centred between the subtitle and the login button.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(
            onClick = onInformationClicked,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = Dimens.contentPadding),
            content = LandingComposables.infoIconLambda as @Composable () -> Unit
        )

        // The news banner is drawn only when news is non-null. A null value leaves it out and adds
        // no gap above the title.
        news?.let {
            NewsMessage(it, Modifier.padding(top = Dimens.contentPadding))
        }

        GreenText(
            text = stringResource(R.string.landing_title),
            modifier = Modifier
                .padding(top = Dimens.sectionSpacing),
            textAlign = TextAlign.Center
        )

        BodyText(
            text = stringResource(R.string.landing_subtitle),
            modifier = Modifier.padding(top = Dimens.textSpacing),
            color = colorResource(R.color.onyx),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.weight(1f))

        // A null contentDescription makes accessibility services skip this image.
        Image(
            painter = painterResource(id = R.drawable.ic_phone),
            contentDescription = null
        )

        Spacer(Modifier.weight(1f))

        BudgetButtons.textButton(
            text = stringResource(id = R.string.landing_button_login),
            onClick = onLoginClicked,
            modifier = Modifier.padding(bottom = Dimens.sectionSpacing)
        )
    }
}

@Composable
fun NewsScreen(
    newsViewModel: PlaybackSessionViewModel,
    modifier: Modifier = Modifier,
    presenter: LandingViewModel = koinViewModel()
) {
    // The state value is null while the LiveData holds no value, and LandingScreen treats null as
    // no news.
    val news = newsViewModel.news.observeAsState()

    val context = LocalContext.current
    // remember keeps one instance across recompositions, bound to the context read on the first
    // composition.
    val navigationContext = remember { LandingNavigationContext(context) }

    // Collects the presenter's navigation events and opens the matching screen
    a(presenter.navigationEvents) { action ->
        navigationContext.navigate(action)
    }

    // Passing method references to the presenter keeps LandingScreen free of view model types.
    LandingScreen(
        news = news.value,
        onInformationClicked = presenter::onInformationClicked,
        onLoginClicked = presenter::onLoginClicked,
        modifier = modifier
    )
}
