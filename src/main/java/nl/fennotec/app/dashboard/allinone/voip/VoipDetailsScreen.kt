/*
 * Builds the VoIP details screen in Jetpack Compose. VoipDetailsScreen collects the view model's
 * UI state and passes it, along with click callbacks, to VoipDetailsContent, which draws a toolbar
 * above TypedStateContent. TypedStateContent hands a VoipDetailsUiModel to VoipDetailsBody, which
 * stacks a package card, a horizontally scrolling row of support buttons and an FAQ section.
 * Clicks travel upward as lambdas into view model methods. Starting activities and opening links
 * happens only where the screen handles the view model's events, never inside the click lambdas.
 */
package nl.fennotec.app.dashboard.allinone.voip

import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import compose.Dimens
import app.dashboard.compose2.ChangePackageCard
import components.TextButton
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.allinone.voip.packages.VoipPackagesActivity
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.extension.contentPadding
import nl.fennotec.app.generic.content.view.GenericContentSection
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipDetailsEvent
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipDetailsViewModel
import nl.fennotec.app.support.chatbot.ChatBotActivity
import uimodel.VoipDetailsUiModel
import state.ComparisonState

/**
 * Takes the UI state and every click action as parameters and keeps no screen data of its own; the
 * only local state is the scroll state created for the body.
 */
@Composable
fun VoipDetailsContent(
    state: ComparisonState<VoipDetailsUiModel, Unit>,
    onClickRetry: () -> Unit,
    onClickChangePackage: () -> Unit,
    onClickSupport: () -> Unit,
    onClickVoipDetails: () -> Unit,
    onClickChangeSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The dispatcher owner can be absent from the composition, so the back action becomes a
        // no-op instead of throwing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Toolbar(
            text = stringResource(R.string.all_in_one_voip_details_title),
            onBackClick = { backDispatcher?.onBackPressed() },
        )

        // onClickRetry is passed through as onRetry. The trailing lambda receives a
        // VoipDetailsUiModel taken from the state. fillMaxSize comes before verticalScroll so the
        // scroll container fills the space under the toolbar, and contentPadding comes after it so
        // the top spacing scrolls with the content.
        TypedStateContent(
            typedUIState = state,
            onRetry = onClickRetry,
        ) { voipDetails ->
            VoipDetailsBody(
                uiModel = voipDetails,
                onClickChangePackage = onClickChangePackage,
                onClickSupport = onClickSupport,
                onClickVoipDetails = onClickVoipDetails,
                onClickChangeSettings = onClickChangeSettings,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .contentPadding(top = Dimens.spacingDefault),
            )
        }
    }
}

@Composable
fun VoipDetailsBody(
    uiModel: VoipDetailsUiModel,
    onClickChangePackage: () -> Unit,
    onClickSupport: () -> Unit,
    onClickVoipDetails: () -> Unit,
    onClickChangeSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy inserts spacingDefault between the three children only, not before the first or
    // after the last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingDefault),
    ) {
        ChangePackageCard(
            title = stringResource(R.string.all_in_one_dashboard_voip_bundles),
            buttonTitle = stringResource(R.string.all_in_one_voip_bundles_change_bundles_button),
            icon = R.drawable.ic_voip_detail,
            buttonIcon = R.drawable.ic_voip_add,
            packages = uiModel.voipDetails,
            onClickChangePackage = onClickChangePackage,
            modifier = Modifier
                .padding(horizontal = Dimens.spacingDefault),
        )
        // This row gets no horizontal padding modifier, unlike its siblings, so the scrolling
        // buttons reach the screen edges; each button supplies its own start spacing instead.
        SupportSection(
            onClickSupport = onClickSupport,
            onClickVoipDetails = onClickVoipDetails,
            onClickChangeSettings = onClickChangeSettings,
        )
        // The fixed contentPageId string is the only thing that selects which content this section
        // shows.
        GenericContentSection(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingDefault),
            contentPageId = "all_in_one_voip_details_faq",
        )
    }
}

@Composable
fun SupportSection(
    onClickSupport: () -> Unit,
    onClickVoipDetails: () -> Unit,
    onClickChangeSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Intrinsic height lets every button fill the height of the tallest one.
    Row(
        modifier = modifier.then(
            Modifier
                .height(IntrinsicSize.Min),
        ).horizontalScroll(rememberScrollState()),
    ) {
        // Each button is fixed at 270 dp, so the three buttons plus padding need well over 810 dp.
        // horizontalScroll lets the row scroll once that exceeds the available width.
        // fillMaxHeight works together with the row's intrinsic height.
        TextButton(
            text = stringResource(R.string.all_in_one_voip_details_support_button),
            onClick = {
                onClickSupport()
            },
            modifier = Modifier
                .width(270.dp)
                .padding(start = Dimens.spacingDefault)
                .fillMaxHeight(),
        )
        TextButton(
            text = stringResource(R.string.all_in_one_dashboard_voip_carousel_details_card_title),
            onClick = onClickVoipDetails,
            modifier = Modifier
                .width(270.dp)
                .padding(start = Dimens.spacingDefault)
                .fillMaxHeight(),
            iconColor = R.color.primary_blue,
            iconLeft = R.drawable.ic_phone_log,
            iconRight = R.drawable.ic_external_link,
        )
        // Only the last button has horizontal padding, which leaves end spacing after it when the
        // row is scrolled fully to the right.
        TextButton(
            text = stringResource(R.string.all_in_one_dashboard_voip_carousel_settings_card_title),
            onClick = onClickChangeSettings,
            modifier = Modifier
                .width(270.dp)
                .padding(horizontal = Dimens.spacingDefault)
                .fillMaxHeight(),
            iconColor = R.color.primary_blue,
            iconLeft = R.drawable.ic_phone_lock,
            iconRight = R.drawable.ic_external_link,
        )
    }
}

@Composable
fun VoipDetailsScreen(
    navigator: VoipDetailsActivityHolder,
    viewModel: VoipDetailsViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsState with no initial value requires a StateFlow, and this read makes the screen
    // recompose whenever the flow emits a new state.
    val voipDetailsData by viewModel.voipDetailsUiModel.collectAsState()

    viewModel.eventFlow.retrieveAsEffect {
        when (it) {
            is VoipDetailsEvent.OpenVoipPackages -> {
                // The holder's activity serves as the Intent context; because no flags are set and
                // nothing calls finish, this screen stays on the back stack.
                navigator.activity.startActivity(Intent(navigator.activity, VoipPackagesActivity::class.java))
            }

            is VoipDetailsEvent.OpenUrl -> {
                // The URL carried by the event is passed to openLinkFromString on the holder's
                // activity.
                navigator.activity.openLinkFromString(it.url)
            }

            is VoipDetailsEvent.OpenChatBot -> {
                // The event's topic is forwarded into the chatbot intent factory, so each event
                // can open the chatbot on a different topic.
                navigator.activity.startActivity(ChatBotActivity.ChatBotIntents.createIntent(navigator.activity, it.topic))
            }
        }
    }
    // Every callback forwards to the matching view model method with no arguments, and the
    // screen's modifier is passed straight to the content's root Column.
    VoipDetailsContent(
        state = voipDetailsData,
        onClickRetry = { viewModel.onClickRetry() },
        onClickChangePackage = {
            viewModel.onClickChangePackage()
        },
        onClickSupport = {
            viewModel.onClickSupport()
        },
        onClickVoipDetails = {
            viewModel.onClickVoipDetails()
        },
        onClickChangeSettings = {
            viewModel.onClickChangeSettings()
        },

        modifier = modifier,
    )
}
