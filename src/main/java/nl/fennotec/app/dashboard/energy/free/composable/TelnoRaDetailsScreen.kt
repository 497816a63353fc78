/*
 * Renders the free energy details screen in Jetpack Compose. TelnoRaDetailsScreen collects state
 * from two view models plus a stream of one-off events, sends navigation events to the hosting
 * activity, and passes the states and view-model callbacks down to TelnoRaDetailsContent, which
 * keeps no state of its own. Once the details have loaded, the content shows an info card when
 * countdown data, the feature toggle and a campaign are all present, followed by a section chosen
 * by the insight state. UsagesCard is the only part with local state: a one-way expand flag and
 * measured text widths that keep its progress bars aligned. The isTelnoRaEnabled toggle is read in
 * three places: to gate the info card, to choose the usage title, and to show the usage footer.
 */
package nl.fennotec.app.dashboard.energy.free.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalsanix.utility.poser.extension.collectEvents
import com.jalsanix.utility.poser.utils.pxToDp
import nl.fennotec.app.generic.compose.composable.ErrorContent
import telnora.TelnoRaUiModel
import freeenergycard.TelnoRaCardComposable
import nl.fennotec.app.generic.compose.composable.ActionBar
import energy3.EnergyCampaignUIModel
import energy3.TelnoRaDetailsUIModel
import energy3.InsightUIState
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.energy.free.TelnoRaActivityHolder
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.compose.composable.BTButton
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.CaptionText
import nl.fennotec.app.generic.compose.composable.HeaderText
import nl.fennotec.app.generic.compose.composable.ParagraphText
import nl.fennotec.app.generic.compose.composable.ProgressBarRow
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.composable.TitleText
import nl.fennotec.app.generic.compose.extension.paddingVertical as verticalPadding
import nl.fennotec.app.generic.content.view.ContentPageActivity
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsAction
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsViewModel
import compose.Dimens
import compose.Typography
import state.ComparisonState
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.model.TelnoRaCountdownUIState

/**
 * Yellow card whose title is whatever text the caller passes, here
 * InsightUIState.Regular.amountSaved unchanged, above a fixed body string.
 */
@Composable
internal fun DiscountCard(
    text: String,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier,
    ) {
        // fillMaxWidth comes before background so the yellow spans the whole card width, and both
        // paddings come after background so the spacing sits inside the coloured area rather than
        // outside it.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.primary_yellow))
                    .verticalPadding(top = Dimens.discountTopPadding, bottom = Dimens.discountBottomPadding)
                    .padding(horizontal = Dimens.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TitleText(
                text = text,
            )
            BodyText(
                text = stringResource(id = R.string.free_energy_details_discount_body),
            )
        }
    }
}

/**
 * Reads both view models' flows as Compose state, so every emission recomposes the screen, and
 * turns navigation events into calls on navigator.activity.
 */
@Composable
internal fun TelnoRaDetailsScreen(
    viewModel: TelnoRaDetailsViewModel,
    navigator: TelnoRaActivityHolder,
    telnoRaCountdownViewModel: TelnoRaCountdownViewModel,
    featureFlags: FeatureToggles,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passed on as the nullable telnoRaUiModel; if it is null, the content hides the info card.
    val telnoRaCountdownUIState = telnoRaCountdownViewModel.state.collectAsState().value
    val uiState = viewModel.viewState.collectAsState().value

    // Each event is handled once as it arrives instead of being kept in state. OpenUrl passes the
    // activity and the url to k_2.s. ReasonsForTelnoRa starts a ContentPageActivity for the
    // event's pageId, with navigator.activity as the context.
    viewModel.events.collectEvents { event ->
        when (event) {
            is TelnoRaDetailsAction.OpenUrl ->
                k_2.s(navigator.activity, event.url)
            is TelnoRaDetailsAction.ReasonsForTelnoRa ->
                navigator.activity.startActivity(
                    ContentPageActivity.IntentFactory.createIntent(
                        context = navigator.activity,
                        pageId = event.pageId,
                    ),
                )
        }
    }

    // The callbacks are method references on viewModel, so the content layer takes only plain
    // values and lambdas and does not depend on the view models.
    TelnoRaDetailsContent(
        uiState = uiState,
        telnoRaUiModel = telnoRaCountdownUIState,
        onRetryClicked = viewModel::onRetryInsightsClicked,
        onBackPressed = onBackPressed,
        onWhyTelnoRaClicked = viewModel::onWhyTelnoRaClicked,
        featureFlags = featureFlags,
        onInstagramClicked = viewModel::onInstagramClicked,
        modifier = modifier,
    )
}

/**
 * Stateless layout. onRetryClicked is wired twice: once for a failure of the whole details state
 * through TypedStateContent, and once for an insight Error inside an otherwise loaded body.
 */
@Composable
internal fun TelnoRaDetailsContent(
    uiState: ComparisonState<TelnoRaDetailsUIModel, Unit>,
    telnoRaUiModel: TelnoRaUiModel?,
    onRetryClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onWhyTelnoRaClicked: () -> Unit,
    featureFlags: FeatureToggles,
    onInstagramClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        ActionBar(
            text = stringResource(R.string.free_energy_details_toolbar_title),
            onActionClick = onBackPressed,
        )
        // The scrollable body is built only when uiState holds a loaded TelnoRaDetailsUIModel;
        // StateContent handles the other states with onRetryClicked.
        TypedStateContent(
            state = uiState,
            onRetryClick = onRetryClicked,
        ) { uiModel ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(Dimens.contentPadding),
            ) {
                // The info card is only shown when the free energy feature is enabled
                val activeTelnoRaUiModel = telnoRaUiModel?.takeIf { featureFlags.isTelnoRaEnabled }
                // The info card needs both values to be non-null. If either is missing, the
                // scrollable body starts directly with the insight section.
                val campaign = uiModel.campaignUIModel
                if (activeTelnoRaUiModel != null && campaign != null) {
                    InfoCard(
                        campaign = campaign,
                        uiModel = activeTelnoRaUiModel,
                        onWhyTelnoRaClicked = onWhyTelnoRaClicked,
                        onInstagramClicked = onInstagramClicked,
                    )
                }
                // The insight section has its own load state, separate from uiState. Loading shows
                // a spinner card. Regular shows the usage card, the discount card and an italic
                // caption, in that order. Unavailable and Empty render nothing. Error shows
                // ErrorContent with the same retry callback that the whole screen uses.
                when (val state = uiModel.insightUIModel) {
                    is InsightUIState.Loading -> {
                        PlaceholderCard(
                            modifier = Modifier.verticalPadding(top = Dimens.contentPadding).fillMaxWidth(),
                        )
                    }
                    is InsightUIState.Regular -> {
                        UsagesCard(
                            uiModel = state,
                            featureFlags = featureFlags,
                            modifier = Modifier.verticalPadding(top = Dimens.contentPadding).fillMaxWidth(),
                        )
                        // The discount title is the amountSaved string exactly as the model
                        // provides it; no formatting happens here.
                        DiscountCard(
                            text = state.amountSaved,
                            modifier = Modifier.verticalPadding(top = Dimens.contentPadding),
                        )
                        CaptionText(
                            text = stringResource(R.string.free_energy_details_discount_footer),
                            modifier = Modifier.fillMaxWidth().verticalPadding(top = Dimens.footerSpacing),
                            textAlign = TextAlign.Center,
                            fontStyle = FontStyle.Italic,
                        )
                    }
                    is InsightUIState.Unavailable, is InsightUIState.Empty -> Unit
                    is InsightUIState.Error -> {
                        ErrorContent(
                            body = stringResource(R.string.free_energy_insights_error_body),
                            onRetry = onRetryClicked,
                            modifier = Modifier.verticalPadding(top = Dimens.contentPadding),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The header image and body text depend on the countdown state (Active or Inactive) and on
 * campaign.hasProduction. Below them are two buttons, and the countdown card closes the layout.
 */
@Composable
internal fun InfoCard(
    campaign: EnergyCampaignUIModel,
    uiModel: TelnoRaUiModel,
    onWhyTelnoRaClicked: () -> Unit,
    onInstagramClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier,
    ) {
        // Read here because stringResource is a composable call and cannot run inside the onClick
        // lambda. The captured value is handed to onInstagramClicked when the button is tapped.
        val instagramUrl = stringResource(id = R.string.free_energy_tips_instagram_link)

        Column {
            // The when lists only Active and Inactive and has no else branch. A null
            // contentDescription marks the image as decorative for accessibility. With a fixed
            // 260.dp height, ContentScale.Crop scales the picture to fill its bounds while keeping
            // its aspect ratio, and cuts off any overflow.
            Image(
                painter =
                    when (uiModel.state) {
                        TelnoRaCountdownUIState.Active -> painterResource(id = R.drawable.free_energy_active)
                        TelnoRaCountdownUIState.Inactive -> painterResource(id = R.drawable.free_energy_inactive)
                    },
                contentDescription = null,
                modifier = Modifier.height(260.dp),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier.padding(Dimens.contentPadding),
            ) {
                ParagraphText(
                    text =
                        if (campaign.hasProduction) {
                            stringResource(
                                id = R.string.android_free_energy_details_with_production_body,
                                campaign.startMonth,
                                campaign.endMonth,
                                campaign.startTime,
                                campaign.endTime,
                            )
                        } else {
                            when (uiModel.state) {
                                TelnoRaCountdownUIState.Active ->
                                    stringResource(id = R.string.free_energy_details_active_status_without_production_body)
                                TelnoRaCountdownUIState.Inactive ->
                                    stringResource(
                                        id = R.string.android_free_energy_details_inactive_status_without_production_body,
                                        campaign.startMonth,
                                        campaign.endMonth,
                                        campaign.startTime,
                                        campaign.endTime,
                                    )
                            }
                        },
                    modifier = Modifier.verticalPadding(top = Dimens.contentPadding),
                )
                // The two buttons share colours and top padding; only the Instagram button also
                // sets an icon.
                BTButton(
                    modifier = Modifier.verticalPadding(top = Dimens.contentPadding),
                    onClick = onWhyTelnoRaClicked,
                    backgroundColor = colorResource(R.color.primary_green_10),
                    text = stringResource(id = R.string.why_use_free_energy_title),
                    textColor = colorResource(R.color.onyx),
                )
                BTButton(
                    modifier = Modifier.verticalPadding(top = Dimens.contentPadding),
                    onClick = { onInstagramClicked(instagramUrl) },
                    backgroundColor = colorResource(R.color.primary_green_10),
                    text = stringResource(id = R.string.free_energy_details_instagram_button),
                    textColor = colorResource(R.color.onyx),
                    iconRes = R.drawable.ic_instagram,
                )
            }
            // The countdown card is the Column's last child, below the text and buttons.
            TelnoRaCardComposable(
                uiModel = uiModel,
                modifier = Modifier.padding(Dimens.contentPadding),
            )
        }
    }
}

/**
 * Green percentage banner, then a list of progress bar rows that can be expanded once, then a
 * footer banner when the feature is enabled.
 */
@Composable
private fun UsagesCard(
    uiModel: InsightUIState.Regular,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier,
    ) {
        // canShowAll is remembered without a key, so it keeps the value from this card's first
        // composition. isShowingAll starts false, and only the view-all button changes it, setting
        // it to true.
        val canShowAll by remember { mutableStateOf(uiModel.expandableBars.isNotEmpty()) }
        var isShowingAll by remember { mutableStateOf(false) }
        val textMeasurer = rememberTextMeasurer()
        // Widest label and value text in pixels, so all progress bars line up
        val maxTitleLength =
            remember(uiModel) {
                (uiModel.expandableBars + uiModel.bars).maxOfOrNull {
                    // Keyed on uiModel, so measuring runs again only when the model changes. Both
                    // lists are measured even while collapsed, so the widths do not shift on
                    // expansion. For example, dates measuring 80 and 120 px give 120, and no bars
                    // at all gives 0 through the elvis fallback.
                    textMeasurer.measure(it.date, Typography.progressBarText).size.width
                } ?: 0
            }
        // Same measurement for the usage labels, with the same style. The result becomes every
        // row's end padding.
        val maxUsageTextLength =
            remember(uiModel) {
                (uiModel.expandableBars + uiModel.bars).maxOfOrNull {
                    textMeasurer.measure(it.usage, Typography.progressBarText).size.width
                } ?: 0
            }

        Column {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.primary_green))
                        .padding(Dimens.bannerPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The percentage string is shown exactly as the model provides it, in white on the
                // green banner.
                HeaderText(
                    text = uiModel.percentage,
                    color = colorResource(R.color.white),
                )
                BodyText(
                    text =
                        stringResource(
                            id =
                                if (featureFlags.isTelnoRaEnabled) {
                                    R.string.free_energy_usages_percentage_title
                                } else {
                                    R.string.no_free_energy_usages_percentage_title
                                },
                        ),
                    modifier = Modifier.padding(start = Dimens.contentPadding),
                    color = colorResource(R.color.white),
                )
            }
            Column(
                modifier = Modifier.padding(Dimens.contentPadding),
            ) {
                // When expanded, expandableBars come before bars. For example, 4 expandable and 3
                // regular bars give 7 rows with the four expandable ones on top, while collapsed
                // shows only the 3.
                val usages = if (isShowingAll) uiModel.expandableBars + uiModel.bars else uiModel.bars
                // pxToDp turns the measured pixel widths into padding, so every row reserves the
                // same start and end space and the bars line up.
                usages.forEach { usage ->
                    ProgressBarRow(
                        startTitle = usage.date,
                        widthPercentage = usage.widthFraction,
                        paddingStart = pxToDp(maxTitleLength),
                        paddingEnd = pxToDp(maxUsageTextLength),
                        modifier = Modifier.verticalPadding(bottom = Dimens.itemSpacing),
                        label = usage.usage,
                        extra = usage.percentage,
                    )
                }
                // The button appears only while the list is collapsed and there were extra bars at
                // first composition. Tapping it recomposes the card with every row and removes the
                // button, and there is no way to collapse again.
                if (!isShowingAll && canShowAll) {
                    BTButton(
                        modifier = Modifier.verticalPadding(top = Dimens.contentPadding),
                        onClick = { isShowingAll = true },
                        backgroundColor = colorResource(R.color.primary_green_10),
                        text = stringResource(id = R.string.free_energy_usages_view_all_title),
                        textColor = colorResource(R.color.onyx),
                        iconRes = R.drawable.ic_content_accordion_item_collapsed,
                    )
                }
            }
            // The footer banner uses the same toggle as the title, so both appear or change
            // together.
            if (featureFlags.isTelnoRaEnabled) {
                BodyText(
                    text = stringResource(id = R.string.free_energy_usages_footer),
                    modifier =
                        Modifier
                            .background(colorResource(R.color.primary_green))
                            .fillMaxWidth()
                            .padding(Dimens.bannerPadding),
                    color = colorResource(R.color.white),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
internal fun PlaceholderCard(
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier,
    ) {
        CircularProgressIndicator(
            modifier =
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(Dimens.contentPadding),
        )
    }
}
