/*
 * Renders the pending energy dashboard as one vertically scrolling column: a header, an onboarding
 * card, then the news list. The model decides whether the start-date button or a blank gap is
 * shown, and whether the free energy button may appear. That button also needs the feature toggle.
 * Each button click goes straight to a caller-supplied lambda. The only state held here is the
 * remembered scroll position.
 */
package app.dashboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.dashboard5.DashboardUIModel.PendingDashboardUIModel
import dimens.Spacing
import collections.persistent.BankItemList
import app.news.ui.NewsList
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.composable.DashboardHeader
import nl.fennotec.app.dashboard.composable.SeeContractsButton
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.generic.compose.composable.ActionButton
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.ClickableCard
import nl.fennotec.app.generic.compose.composable.DetailText
import nl.fennotec.app.generic.compose.extension.uiPadding
import sections.CardSection

// Pending dashboard: an onboarding card with start date and free energy actions, followed by the news list.
@Composable
fun energyDashboardCard(
    energyDashboard: PendingDashboardUIModel,
    newsList: BankItemList<NewsItem>,
    onChangeStartDateClicked: () -> Unit,
    onPendingDashboardSeeContractsClicked: () -> Unit,
    onAboutTelnoRaClicked: () -> Unit,
    onNewsItemClicked: (NewsItem) -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered, so the scroll position survives recomposition. Because the
    // modifier comes from the caller, their modifiers are applied before the size and scroll ones.
    Column(
        modifier = modifier.fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        DashboardHeader()
        // Horizontal padding comes before fillMaxWidth, so the card fills the parent width minus
        // Spacing.regular on each side.
        ClickableCard(
            modifier = Modifier.padding(horizontal = Spacing.regular)
                .uiPadding(top = Spacing.regular)
                .fillMaxWidth()
        ) {
            Column {
                // A null contentDescription makes the image decorative for accessibility services.
                // FillWidth scales it to the card width while keeping its aspect ratio.
                Image(
                    painter = painterResource(R.drawable.ic_energy_onboarding),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                // Only this inner column is padded and centred, so the image above stays edge to
                // edge while the text and buttons are inset.
                Column(
                    modifier = Modifier.padding(horizontal = Spacing.regular).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BodyText(
                        text = stringResource(R.string.energy_dashboard_pending_card_body),
                        modifier = Modifier.uiPadding(top = Spacing.regular),
                        textAlign = TextAlign.Center,
                    )
                    // The description comes from the model as is and sets no textAlign, unlike the
                    // body text above it.
                    DetailText(
                        text = energyDashboard.description,
                        modifier = Modifier.uiPadding(top = Spacing.regular),
                    )
                    // This branch always renders exactly one of its two elements, so the content
                    // below shifts only by the difference between the button and the spacer
                    // height.
                    if (energyDashboard.canChangeStartDate) {
                        ActionButton(
                            text = stringResource(R.string.energy_dashboard_pending_card_edit_start_date_button),
                            modifier = Modifier.uiPadding(top = Spacing.buttonTop),
                            onClick = onChangeStartDateClicked,
                            icon = R.drawable.ic_external_link,
                        )
                    } else {
                        // When the start date can't be changed, a blank gap of Spacing.placeholder
                        // takes the button's place.
                        Spacer(Modifier.height(Spacing.placeholder))
                    }
                    // The contracts button is shown whatever the model's flags are.
                    CardSection(false) {
                        SeeContractsButton(onClick = onPendingDashboardSeeContractsClicked)
                    }
                    // Both conditions must hold. isTelnoRaEnabled is only called when the model
                    // says the user is eligible.
                    if (energyDashboard.isEligibleForTelnoRa && featureFlags.isTelnoRaEnabled()) {
                        // Unlike the start-date button, this one passes no icon.
                        ActionButton(
                            text = stringResource(R.string.energy_dashboard_pending_card_free_energy_button),
                            modifier = Modifier.uiPadding(top = Spacing.regular),
                            onClick = onAboutTelnoRaClicked,
                        )
                    }
                    // The bottom gap keeps the last button off the card's lower edge.
                    Spacer(Modifier.height(Spacing.regular))
                }
            }
        }
        // The news list sits inside the same scrolling column, so it scrolls together with the
        // card.
        NewsList(
            newsList = newsList,
            onNewsItemClicked = onNewsItemClicked,
            modifier = Modifier.uiPadding(top = Spacing.regular),
        )
    }
}
