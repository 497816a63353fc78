package nl.fennotec.app.dashboard.allinone

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import faq3.FaqCategoryUIModel
import faq3.FaqItem
import nl.fennotec.app.support.faq.CategorySection

// The composables of AllInOneSectionLambda as the compiled (lowered) restart lambda calls them:
// with the composer and changed flags.

/** [DashboardContent], the dashboard's offer header. */
fun DashboardContent(
    offerState: DashboardNavigator?,
    onOpenOffer: (DashboardOffer) -> Unit,
    onDismissOffer: (DashboardOffer) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { DashboardContent(offerState, onOpenOffer, onDismissOffer) }

/** The FAQ's [CategorySection] in its column, the receiver passed first. */
fun CategorySection(
    scope: ColumnScope,
    faqState: FaqItem.SubCategories,
    onClickSubCategory: (FaqCategoryUIModel) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { with(scope) { CategorySection(faqState, onClickSubCategory) } }
