/*
 * Lays out the promotion cards in a row that scrolls sideways. PromotionCard maps each
 * AllInOnePromotionCard value to a title, body text and icon, and its click passes that same value
 * back through onClickPromotionCard. A new card type is added only in that mapping.
 */
package dashboard

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.Dimens
import kotlinx.collections.immutable.ImmutableList
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.generic.compose.extension.edgePadding
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard

/**
 * The offers for what the All-in-1 subscription lacks, side by side in a row that scrolls; nothing
 * when there are none. Tapping one hands it to [onClickPromotionCard].
 */
@Composable
fun AllInOnePromotions(
    models: ImmutableList<AllInOnePromotionCard>,
    onClickPromotionCard: (AllInOnePromotionCard) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before the Row means an empty list takes no space at all: no side padding and no
    // scroll state.
    if (models.isEmpty()) return
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = Dimens.default),
        horizontalArrangement = Arrangement.spacedBy(Dimens.default),
    ) {
        models.forEach { promotion ->
            PromotionCard(
                promotion = promotion,
                onClick = { onClickPromotionCard(promotion) },
                modifier = Modifier.width(270.dp),
            )
        }
    }
}

@Composable
private fun PromotionCard(
    promotion: AllInOnePromotionCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when has no else branch, so it must cover every card type. Tv and TvPackages share the
    // TV icon, and Voip and VoipPackages share the phone icon.
    val (title, body, icon) = when (promotion) {
        AllInOnePromotionCard.Tv -> Triple(
            R.string.all_in_one_dashboard_promotion_tv_title,
            R.string.all_in_one_dashboard_promotion_tv_body,
            R.drawable.ic_tv,
        )
        AllInOnePromotionCard.Voip -> Triple(
            R.string.all_in_one_dashboard_promotion_voip_title,
            R.string.all_in_one_dashboard_promotion_voip_body,
            R.drawable.ic_phone,
        )
        AllInOnePromotionCard.TvPackages -> Triple(
            R.string.all_in_one_dashboard_promotion_tv_packages_title,
            R.string.all_in_one_dashboard_promotion_tv_packages_body,
            R.drawable.ic_tv,
        )
        AllInOnePromotionCard.VoipPackages -> Triple(
            R.string.all_in_one_dashboard_promotion_voip_packages_title,
            R.string.all_in_one_dashboard_promotion_voip_packages_body,
            R.drawable.ic_phone,
        )
    }
    TitledCard(
        modifier = modifier,
        onClick = onClick,
        title = stringResource(id = title),
        icon = icon,
        iconTint = colorResource(R.color.primary_green),
    ) {
        // The body is padded only at the top, which separates it from the card's title.
        BodyText(text = stringResource(id = body), modifier = Modifier.edgePadding(top = Dimens.small))
    }
}
