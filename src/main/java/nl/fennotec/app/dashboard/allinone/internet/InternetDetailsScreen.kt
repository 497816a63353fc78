/*
 * Builds the internet details screen in Jetpack Compose. InternetDetailsScreen is the only
 * composable here that touches the view model: it collects the active card state, sends one-off
 * events to the hosting activity, and passes plain lambdas down. InternetDetailsCardSection places
 * a toolbar above a scrolling content column. InternetDetailsContent stacks the details card (with
 * a settings button in its slot), two support buttons and a content section loaded by a string
 * key. The lower composables receive only the card and callbacks.
 */
package nl.fennotec.app.dashboard.allinone.internet

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import compose.Dimens
import app.dashboard.compose2.InternetDetailsCard
import components.TextButton
import androidx.compose.foundation.openUrl
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ClickableCard
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.extension.margin
import nl.fennotec.app.generic.content.view.GenericContentSection
import nl.fennotec.app.presentation.dashboard.allinone.internet.InternetDetailsEvent
import nl.fennotec.app.presentation.dashboard.allinone.internet.InternetDetailsViewModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.support.chatbot.ChatBotActivity

/**
 * Events are matched over two subtypes. OpenChatBot starts ChatBotActivity through its intent
 * factory with the event's topic. OpenUrl opens event.url using the holder's activity as context.
 */
@Composable
fun InternetDetailsScreen(navigator: InternetDetailsActivityHolder, viewModel: InternetDetailsViewModel, modifier: Modifier = Modifier) {
    // One-off navigation events emitted by the view model
    viewModel.eventFlow.retrieveAsEffect { event ->
        when (event) {
            is InternetDetailsEvent.OpenChatBot -> navigator.activity.startActivity(ChatBotActivity.ChatBotIntents.createIntent(navigator.activity, event.topic))
            is InternetDetailsEvent.OpenUrl -> openUrl(navigator.activity, event.url)
        }
    }

    // The dispatcher owner may be missing from the composition, so the back lambda becomes a no-op
    // instead of failing. Going through the dispatcher lets any registered back callbacks run
    // before the default back handling.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Delegating with `by` reads the current card, and a new emission from the state flow
    // recomposes the section.
    val card by viewModel.activeInternetCardState.collectAsState()
    // Arguments are passed by position in the order of InternetDetailsCardSection's parameters.
    // All four lambdas share the type () -> Unit, so swapping two still compiles but wires the
    // wrong button.
    InternetDetailsCardSection(
        card,
        { backPressedDispatcher?.onBackPressed() },
        viewModel::onClickImproveInternet,
        viewModel::onClickSupport,
        viewModel::onClickChangeInternetSettings,
        modifier,
    )
}

@Composable
fun InternetDetailsCardSection(
    card: AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard,
    onBackPressed: () -> Unit,
    onImproveInternetClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onChangeInternetSettingsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Toolbar(
            stringResource(R.string.all_in_one_internet_details_title),
            onBackClick = onBackPressed,
        )
        // Only this column gets verticalScroll, so the toolbar above it stays in place while the
        // content scrolls.
        InternetDetailsContent(
            card,
            onImproveInternetClicked,
            onSupportClicked,
            onChangeInternetSettingsClicked,
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        )
    }
}

@Composable
fun InternetDetailsContent(
    card: AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard,
    onImproveInternetClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onChangeInternetSettingsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The settings button is injected through the customSettingsEntry slot so that it renders
        // inside the card. Its top margin separates it from the card's own content.
        InternetDetailsCard(
            card,
            Modifier.margin(top = Dimens.defaultSpacing).padding(horizontal = Dimens.defaultSpacing),
            drawableRes = R.drawable.ic_wifi_black,
            customSettingsEntry = {
                InternetDetailsIconButton(
                    onChangeInternetSettingsClicked,
                    Modifier.margin(top = Dimens.defaultSpacing).fillMaxWidth(),
                )
            },
        )

        // No horizontal padding is added here because each button in the row pads itself.
        InternetDetailsSupportButtons(onImproveInternetClicked, onSupportClicked, Modifier.margin(top = Dimens.defaultSpacing))

        // The string is a key handed to GenericContentSection, not text shown to the user.
        GenericContentSection(
            Modifier.margin(top = Dimens.defaultSpacing).padding(horizontal = Dimens.defaultSpacing),
            "all_in_one_internet_details_faq",
        )
    }
}

@Composable
fun InternetDetailsIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole card receives the click. The image inside is only visual, on a container tinted
    // with primary_green_10.
    ClickableCard(
        onClick = onClick,
        modifier = modifier,
        containerColor = colorResource(R.color.primary_green_10),
    ) {
        Image(painter = painterResource(R.drawable.ic_settings), contentDescription = null)
    }
}

@Composable
fun InternetDetailsSupportButtons(onImproveInternetClicked: () -> Unit, onSupportClicked: () -> Unit, modifier: Modifier = Modifier) {
    // IntrinsicSize.Min together with fillMaxHeight on each child makes both buttons as tall as
    // the taller one. horizontalScroll lets the two fixed 270dp widths extend past narrow screens.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Padding comes after width, so it sits inside the 270dp. The content here is therefore
        // 270dp minus defaultSpacing wide. The start-only padding here and the both-sides padding
        // on the next button give equal gaps before, between and after the buttons.
        TextButton(
            text = stringResource(R.string.all_in_one_internet_details_support_button),
            onClick = onSupportClicked,
            modifier = Modifier.fillMaxHeight().width(270.dp).padding(start = Dimens.defaultSpacing),
        )

        // Only this button carries icons: tools on the left and external link on the right, both
        // tinted primary_blue.
        TextButton(
            text = stringResource(R.string.all_in_one_internet_details_improve_internet_button),
            onClick = onImproveInternetClicked,
            modifier = Modifier.fillMaxHeight().width(270.dp).padding(horizontal = Dimens.defaultSpacing),
            iconColor = R.color.primary_blue,
            iconLeft = R.drawable.ic_tools,
            iconRight = R.drawable.ic_external_link,
        )
    }
}
