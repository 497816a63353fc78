/*
 * Draws the TV details screen in Compose and sends every user action back to the view model.
 * TvDetailsScreen reads the view model's state, passes `events` to the event handler and `actions`
 * to the navigator, and binds the view model's methods to the callbacks of the stateless
 * TvDetailsContent. TvDetailsContent keeps a toolbar fixed at the top. Below it, StateContent
 * receives the state and a retry callback, and its lambda gets the loaded TvDetailsUiModel to
 * build PackagesSection. PackagesSection stacks the cards in a fixed order. The recording and
 * receiver cards appear only when their card state in the model is non-null.
 */
package nl.fennotec.app.dashboard.allinone.tv

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import com.jalsanix.utility.poser.extension.retrieveAsEffect as collectAsEffect
import nl.fennotec.app.generic.compose.composable.ActionButtons
import app.dashboard.compose2.InfoRow
import app.dashboard.compose2.ChangePackageCard as PackageCards
import compose.Dimens as Spacing
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.AddButton
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.LoadingIndicator
import nl.fennotec.app.generic.compose.composable.OnyxText
import nl.fennotec.app.generic.compose.composable.RemoveButton
import nl.fennotec.app.generic.compose.composable.TypedStateContent as StateContent
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.extension.paddingVertical
import nl.fennotec.app.generic.content.view.GenericContentSection as ContentPageScreen
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvDetailsViewModel
import tvdetails.TvDetailsUIModel as TvDetailsUiModel
import state.ComparisonState

/**
 * Shows `pin` as bold text in a blue card, unformatted. The whole card is the touch target, so a
 * tap anywhere calls onClickChangePin.
 */
@Composable
fun ReceiverCard(
    pin: String,
    onClickChangePin: () -> Unit,
    modifier: Modifier = Modifier
) {
    BTCard(
        modifier = modifier,
        onClick = onClickChangePin,
        backgroundColor = colorResource(R.color.primary_blue)
    ) {
        OnyxText(
            text = pin,
            modifier = Modifier.padding(Spacing.contentPadding),
            bold = true
        )
    }
}

/**
 * Stateless: it only reads `state`, and every tap goes out through a callback. The toolbar and the
 * state content are siblings in a plain Column, so only the inner section scrolls and the toolbar
 * stays in place.
 */
@Composable
fun TvDetailsContent(
    state: ComparisonState<TvDetailsUiModel, Unit>,
    onClickRetry: () -> Unit,
    onClickRecordingToggle: (Boolean) -> Unit,
    onClickAppendReceiver: () -> Unit,
    onClickRemoveReceiver: () -> Unit,
    onClickTvPackages: () -> Unit,
    onClickChangePin: () -> Unit,
    onClickSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // This is null when no dispatcher owner is provided. The safe calls then make the
        // toolbar's back tap do nothing instead of throwing.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Toolbar(
            text = stringResource(id = R.string.all_in_one_tv_details_title),
            onBackClick = { dispatcher?.onBackPressed() }
        )
        // The lambda runs with the loaded model. The retry callback is handed to StateContent
        // alongside it rather than to the section.
        StateContent(typedUIState = state, onRetry = onClickRetry) { uiModel ->
            PackagesSection(
                uiModel = uiModel,
                onClickRecordingToggle = onClickRecordingToggle,
                onClickAppendReceiver = onClickAppendReceiver,
                onClickRemoveReceiver = onClickRemoveReceiver,
                onClickTvPackages = onClickTvPackages,
                onClickChangePin = onClickChangePin,
                onClickSupport = onClickSupport,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .paddingVertical(vertical = Spacing.contentPadding)
            )
        }
    }
}

/**
 * Lays out the cards top to bottom with a uniform gap from spacedBy. A card skipped because its
 * state is null adds no child, so it leaves no empty gap. The Column has no horizontal padding of
 * its own, so each child pads itself.
 */
@Composable
fun PackagesSection(
    uiModel: TvDetailsUiModel,
    onClickRecordingToggle: (Boolean) -> Unit,
    onClickAppendReceiver: () -> Unit,
    onClickRemoveReceiver: () -> Unit,
    onClickTvPackages: () -> Unit,
    onClickChangePin: () -> Unit,
    onClickSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.contentPadding)
    ) {
        // Uses the model's package list as is and opens the package flow through
        // onClickTvPackages.
        PackageCards(
            title = stringResource(R.string.all_in_one_tv_details_channel_packages_card_title),
            buttonTitle = stringResource(R.string.all_in_one_tv_dashboard_customize_package_card_title),
            icon = R.drawable.ic_channel_packages,
            buttonIcon = R.drawable.ic_channel_plus,
            packages = uiModel.packages,
            onClickChangePackage = onClickTvPackages,
            modifier = Modifier.padding(horizontal = Spacing.contentPadding)
        )
        // Only when the model carries a recording state; otherwise the card is left out entirely.
        uiModel.recordingCardState?.let { recordingCardState ->
            RecordingCard(
                state = recordingCardState,
                onClickRecordingToggle = onClickRecordingToggle,
                modifier = Modifier.padding(horizontal = Spacing.contentPadding)
            )
        }
        // Takes full width with no outer padding, because this row scrolls sideways and pads its
        // own cards. Outer padding would clip the scrolled content.
        PackageSummaryCards(
            pin = uiModel.pin,
            subscriptionNumber = uiModel.subscriptionNumber,
            onClickChangePin = onClickChangePin,
            modifier = Modifier.fillMaxWidth()
        )
        // Only when the model carries a receivers state; otherwise the stepper card is left out.
        uiModel.receiversCardState?.let { receiverCardState ->
            ReceiverCountCard(
                state = receiverCardState,
                onAppend = onClickAppendReceiver,
                onRemove = onClickRemoveReceiver,
                modifier = Modifier.padding(horizontal = Spacing.contentPadding)
            )
        }
        ActionButtons(
            text = stringResource(id = R.string.all_in_one_tv_details_support_button),
            onClick = onClickSupport,
            modifier = Modifier.padding(horizontal = Spacing.contentPadding)
        )
        // The content to show is chosen by this fixed page id, not by anything in the model.
        ContentPageScreen(
            modifier = Modifier.padding(horizontal = Spacing.contentPadding),
            contentPageId = "all_in_one_tv_details_faq"
        )
    }
}

/**
 * Two display cards, each 270dp wide, side by side. IntrinsicSize.Min sets the row height, and
 * fillMaxHeight on each card then stretches it to that height.
 */
@Composable
fun PackageSummaryCards(
    pin: String,
    subscriptionNumber: String,
    onClickChangePin: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Cards scroll sideways and share the height of the tallest one
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .horizontalScroll(rememberScrollState())
    ) {
        // The width is set before the padding, so the 270dp includes the padding. Only a start
        // padding is used here; the second card's horizontal padding supplies the gap between the
        // cards and the margin after the last one.
        ReceiverCard(
            pin = pin,
            onClickChangePin = onClickChangePin,
            modifier = Modifier
                .width(270.dp)
                .padding(start = Spacing.contentPadding)
                .fillMaxHeight()
        )

        // Horizontal padding gives both the gap after the first card and the trailing margin at
        // the row's end.
        SubscriptionCountCard(
            subscriptionNumber = subscriptionNumber,
            modifier = Modifier
                .width(270.dp)
                .padding(horizontal = Spacing.contentPadding)
                .fillMaxHeight()
        )
    }
}

/**
 * A minus / count / plus stepper. Each button has its own loading flag, so one can spin while the
 * other stays idle. Unlike ReceiverCard, the card itself takes no click.
 */
@Composable
fun ReceiverCountCard(
    state: TvDetailsUiModel.ReceiversCardState,
    onAppend: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) {
    BTCard(
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier.padding(Spacing.contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_receiver),
                    contentDescription = null
                )
                // weight(1f) lets the title take the spare width, pushing the buttons and the
                // count to the right edge.
                BodyText(
                    text = stringResource(R.string.all_in_one_tv_details_receiver_title),
                    color = colorResource(R.color.dim_gray),
                    modifier = Modifier
                        .padding(start = Spacing.iconSpacing)
                        .weight(1f)
                )

                // Enabled only above `min`. For example, with min 1 and amount 1 the button is
                // disabled; at amount 2 it is enabled.
                RemoveButton(
                    onClick = onRemove,
                    isLoading = state.removeLoading,
                    enabled = state.amount > state.min,
                    modifier = Modifier.padding(start = Spacing.iconSpacing)
                )

                BodyText(
                    text = state.amount.toString(),
                    modifier = Modifier.padding(start = Spacing.buttonSpacing),
                    bold = true
                )

                // Enabled only below `max`. With max 3 and amount 3 it is disabled, so the buttons
                // alone never move `amount` outside min..max.
                AddButton(
                    onClick = onAppend,
                    isLoading = state.appendLoading,
                    enabled = state.amount < state.max,
                    modifier = Modifier.padding(start = Spacing.buttonSpacing)
                )
            }
        }
    )
}

/**
 * Shows the recording option's price, description and on/off status. `state.enabled` drives the
 * colours and label. `isPendingRemoval` decides between showing the toggle and showing a
 * scheduled-stop warning.
 */
@Composable
fun RecordingCard(
    state: TvDetailsUiModel.RecordingCardState,
    onClickRecordingToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    BTCard(
        modifier = modifier,
        content = {
            Column(modifier = Modifier.padding(Spacing.contentPadding)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.ic_recording),
                        contentDescription = null
                    )
                    BodyText(
                        text = stringResource(R.string.all_in_one_tv_details_recording_package_title),
                        color = colorResource(R.color.dim_gray),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Spacing.contentPadding)
                    )
                    // The price turns green when recording is enabled and uses onyx when it is
                    // not.
                    OnyxText(
                        text = state.price,
                        color = colorResource(
                            if (state.enabled) R.color.primary_green else R.color.onyx
                        ),
                        modifier = Modifier.padding(start = Spacing.contentPadding),
                        bold = true
                    )
                }

                OnyxText(
                    text = stringResource(R.string.all_in_one_tv_details_recording_description),
                    color = colorResource(R.color.onyx),
                    modifier = Modifier.paddingVertical(vertical = Spacing.contentPadding)
                )

                Row(
                    modifier = Modifier.paddingVertical(vertical = Spacing.contentPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label and its colour both follow `enabled`: the on text in green, the
                    // off text in lead. The off colour differs from the price's onyx.
                    BodyText(
                        text = stringResource(
                            if (state.enabled) {
                                R.string.all_in_one_tv_details_recording_on
                            } else {
                                R.string.all_in_one_tv_details_recording_off
                            }
                        ),
                        color = colorResource(
                            if (state.enabled) R.color.primary_green else R.color.lead
                        ),
                        modifier = Modifier.weight(1f),
                        bold = true
                    )
                    // The toggle is hidden while removal is pending, so the user can't switch it
                    // then. The Boolean the indicator passes back goes to onClickRecordingToggle
                    // unchanged.
                    if (!state.isPendingRemoval) {
                        LoadingIndicator(
                            checked = state.enabled,
                            isLoading = state.loading,
                            onClick = onClickRecordingToggle,
                            modifier = Modifier.padding(start = Spacing.contentPadding)
                        )
                    }
                }
                // Checked again here, outside the status row, so the warning sits below it. For
                // any state, exactly one of toggle and warning appears.
                if (state.isPendingRemoval) {
                    InfoRow(
                        textRes = R.string.all_in_one_scheduled_to_stop_warning_body,
                        modifier = Modifier.paddingVertical(vertical = Spacing.contentPadding)
                    )
                }
            }
        }
    )
}

/**
 * Display only, with no click handler. The label sits above the bold subscription number, both in
 * onyx. weight(1f) lets the text column take the width left beside the icon.
 */
@Composable
fun SubscriptionCountCard(
    subscriptionNumber: String,
    modifier: Modifier = Modifier
) {
    BTCard(
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier.padding(Spacing.contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_subscription),
                    contentDescription = null
                )
                Column(
                    modifier = Modifier
                        .padding(start = Spacing.iconSpacing)
                        .weight(1f)
                ) {
                    OnyxText(
                        text = stringResource(R.string.all_in_one_dashboard_carousel_subscription_number_title),
                        color = colorResource(R.color.onyx)
                    )

                    OnyxText(
                        text = subscriptionNumber,
                        color = colorResource(R.color.onyx),
                        bold = true
                    )
                }
            }
        }
    )
}

/**
 * Connects the view model to the UI. It owns no state of its own and holds no logic beyond
 * routing.
 */
@Composable
fun TvDetailsScreen(
    viewModel: TvDetailsViewModel,
    eventHandler: TvDetailsCallbacks,
    navigator: TvDetailsContext,
    modifier: Modifier = Modifier
) {
    // The `by` delegate reads the collected value, so each new state the view model emits
    // recomposes the content.
    val state by viewModel.state.collectAsState()

    // There are two separate streams: `events` go to eventHandler, while `actions` below go to
    // navigator.navigate.
    viewModel.events.collectAsEffect { event ->
        eventHandler.handle(event)
    }

    viewModel.actions.collectAsEffect { action ->
        navigator.navigate(action)
    }

    // The view model's method names don't always match the callback names; for example
    // onClickReceiverAppend feeds onClickAppendReceiver. Keep this mapping in step when renaming
    // either side.
    TvDetailsContent(
        state = state,
        onClickRetry = viewModel::onClickRetry,
        onClickRecordingToggle = viewModel::onClickRecordingToggle,
        onClickAppendReceiver = viewModel::onClickReceiverAppend,
        onClickRemoveReceiver = viewModel::onClickReceiverRemove,
        onClickTvPackages = viewModel::onClickTvPackages,
        onClickChangePin = viewModel::onClickChangePin,
        onClickSupport = viewModel::onClickSupport,
        modifier = modifier
    )
}
