/*
 * Shows a clickable information card on the dashboard, titled with the monthly performance text
 * and a green information icon, that passes taps to the caller's callback.
 */
package app.dashboard2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.generic.compose.extension.padding

@Composable
fun MonthlyUsageInfo(
    onMonthlyUsageInfoClick: (() -> Unit),
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies first, then the top and horizontal spacing; the card body is
    // gasUsageCardContent.
    TitledCard(
        onClick = onMonthlyUsageInfoClick,
        modifier = modifier.padding(top = Dimens.verticalSpacing).padding(horizontal = Dimens.horizontalSpacing),
        title = stringResource(R.string.dashboard_monthly_performance_info),
        titleIconImageResource = R.drawable.ic_information_green,
        content = gasUsageCardContent
    )
}
