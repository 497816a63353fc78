/*
 * Lays out a pending energy dashboard as one scrolling column of texts and text buttons, where
 * each button only forwards its click to the matching callback. The model decides which optional
 * buttons appear, and the news list comes last.
 */
package pending

import active.EnergyNewsList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dashboard5.DashboardUIModel
import lists.BankItemList
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import theme.Dimensions

/**
 * The energy dashboard of a contract that has not started yet: its start date, the link to
 * change it (while that is still possible), the contracts, free-energy information and the news.
 */
@Composable
fun PendingDashboardContent(
    model: DashboardUIModel.PendingDashboardUIModel,
    newsItems: BankItemList<NewsItem>,
    onChangeStartDateClicked: () -> Unit,
    onSeeContractsClicked: () -> Unit,
    onAboutTelnoRaClicked: () -> Unit,
    onNewsItemClicked: (NewsItem) -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it; spacedBy puts the same gap between all children.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(Dimensions.padding),
        verticalArrangement = Arrangement.spacedBy(Dimensions.padding),
    ) {
        Text(stringResource(R.string.energy_dashboard_pending_start_date, model.startDate))
        // Only the model's flag decides whether this button shows; no date check is made here.
        if (model.showEditStartDateButton) {
            TextButton(onClick = onChangeStartDateClicked) {
                Text(stringResource(R.string.energy_dashboard_pending_change_start_date))
            }
        }
        TextButton(onClick = onSeeContractsClicked) {
            Text(stringResource(R.string.energy_dashboard_pending_see_contracts))
        }
        // Shown only when the model's showTelnoRaButton is true.
        if (model.showTelnoRaButton) {
            TextButton(onClick = onAboutTelnoRaClicked) {
                Text(stringResource(R.string.energy_dashboard_about_telnora))
            }
        }
        // News items are passed on as given, and clicks go straight to onNewsItemClicked.
        EnergyNewsList(newsItems, onNewsItemClicked)
    }
}
