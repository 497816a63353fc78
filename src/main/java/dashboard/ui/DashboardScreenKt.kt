/*
 * Draws the active dashboard as an outer box whose child is the scrolling column of sections, with
 * an optional floating button aligned through the box scope. Sections come in a fixed order:
 * offers, metadata, usage, monthly amount, MelreRo card, green energy button, news. Most of them
 * are gated by flags on the dashboard model or by feature toggles. Bits of changedFlags and
 * defaultFlags are shifted and masked into each child's flag argument. At the end, the function
 * stores a DashboardScreenAdapter in the scope from Y so the same call can be replayed.
 */
package dashboard.ui

import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.u0_2
import androidx.compose.material.FloatingActionButtonKt
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.g1_2
import androidx.compose.ui.node.ComposeUiNode

import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import app.dashboard2.EnergyUsageCardKt
import app.dashboard2.GreenEnergyButtonKt
import app.dashboard2.MonthlyAmountCards
import app.dashboard2.MonthlyUsageInfoKt
import app.dashboard2.MelreRoCardKt
import dashboard3.DashboardKt
import app.dashboard3.EnergyDashboardSections
import app.dashboard5.DashboardUIModel.ActiveDashboardUIModel
import app.dashboard5.Mandate
import app.news.ui.NewsListKt
import collections.persistent.BankItemList
import compose.Dimens
import compose.util.ComposeHelpers
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.generic.compose.extension.ModifierExtensions
import renleria.RenleRiaContentKt

/**
 * composer is used only to obtain composerImpl, and every child call receives composerImpl rather
 * than composer.
 */
fun DashboardScreen(
    dashboard: ActiveDashboardUIModel,
    newsList: BankItemList<NewsItem>,
    uiState: DashboardNavigator?,
    dashboardState: Mandate?,
    onNewsItemClick: (NewsItem) -> Unit,
    onOpenSweaterCampaignClicked: () -> Unit,
    onMonthlyUsageInfoClicked: () -> Unit,
    onConsumptionCardClicked: () -> Unit,
    showOffers: Boolean,
    onGreenEnergyForecasterClicked: () -> Unit,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onAllocationPermissionGranted: () -> Unit,
    onAllocationPermissionDismissed: () -> Unit,
    onRetryClicked: () -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: androidx.compose.ui.f_2?,
    composer: i_2,
    changedFlags: Int,
    defaultFlags: Int,
    composerFlags: Int
) {
    val composerImpl = composer.q(-467238157)
    val modifierCompanion = androidx.compose.ui.f_2.a_2.b
    // Bit 0x80000 of composerFlags selects the companion modifier in place of the given one. The
    // resolved value is used for the outer box and is also stored in the adapter.
    val actualModifier = if ((composerFlags and 0x80000) != 0) modifierCompanion else modifier

    // Outer box node
    val boxPolicy = BoxKt.e(androidx.compose.ui.b_2.a_2.a, false)
    // The box and the column are emitted with the same sequence: measure policy, locals, key hash,
    // modifier, in that order. The hash is written only when O is true or g() differs from the
    // captured P.
    val boxHash = composerImpl.P
    val boxLocals = composerImpl.Q()
    val boxModifier = ComposedModifierKt.d(composerImpl, actualModifier)
    val nodeFactory = ComposeUiNode.Companion.b
    val applier = composerImpl.a
    if (applier !is androidx.compose.runtime.f_2<*>) {
        k_2.t()
    }
    composerImpl.s()
    if (composerImpl.O) {
        composerImpl.u(nodeFactory)
    } else {
        composerImpl.z()
    }
    val setMeasurePolicy = ComposeUiNode.Companion.e
    e3_2.a(composerImpl, boxPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.Companion.d
    e3_2.a(composerImpl, boxLocals, setLocals)
    val setHash = ComposeUiNode.Companion.f
    if (composerImpl.O || composerImpl.g() != boxHash) {
        ComposeHelpers.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setHash)
    }
    val setModifier = ComposeUiNode.Companion.c
    e3_2.a(composerImpl, boxModifier, setModifier)
    // boxScope is kept for the floating button at the end, which is aligned through it after the
    // column's children.
    val boxScope = androidx.compose.foundation.layout.g_2.a

    // Scrollable column node inside the box
    val scrollModifier = u0_2.c(r0_2.b(modifierCompanion), u0_2.b(composerImpl))
    val columnPolicy = j_2.a(d_2.c, androidx.compose.ui.b_2.a_2.m, composerImpl, 0)
    val columnHash = composerImpl.P
    val columnLocals = composerImpl.Q()
    val columnModifier = ComposedModifierKt.d(composerImpl, scrollModifier)
    if (applier !is androidx.compose.runtime.f_2<*>) {
        k_2.t()
    }
    composerImpl.s()
    if (composerImpl.O) {
        composerImpl.u(nodeFactory)
    } else {
        composerImpl.z()
    }
    e3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
    e3_2.a(composerImpl, columnLocals, setLocals)
    if (composerImpl.O || composerImpl.g() != columnHash) {
        ComposeHelpers.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
    }
    e3_2.a(composerImpl, columnModifier, setModifier)

    // Packs flag bits for OffersSection: changedFlags bits 7-9 become bits 1-3, and defaultFlags
    // bits 13-15 and 16-18 become bits 4-6 and 7-9. For example, defaultFlags 0x2000 shifts to
    // 0x10, which survives the 0x70 mask.
    val shiftedDefaultFlags = defaultFlags shr 9
    DashboardKt.OffersSection(
        uiState,
        onDismissOfferClicked,
        onOpenOfferClicked,
        composerImpl,
        (changedFlags shr 6 and 0xe) or 0 or (shiftedDefaultFlags and 0x70) or (shiftedDefaultFlags and 0x380)
    )

    // Each gated section sits between a J call with its own constant and a U(false) after the if,
    // so the pair runs whether or not the section is drawn. Keep this pairing when adding or
    // removing a gated section.
    composerImpl.J(1360015370)
    if (dashboard.showMetaData) {
        RenleRiaContentKt.RenleRiaContent(
            false,
            null,
            null,
            false,
            androidx.compose.runtime.internal.a_2.c(-1313126322, { innerComposer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && innerComposer.t()) {
                    innerComposer.w()
                } else {
                    val metaDataState = dashboard.metaDataUIState
                    val spacing = Dimens.spacing
                    // The same spacing value is passed as both padding amounts of g.
                    val sectionModifier = PaddingKt.g(androidx.compose.ui.f_2.a_2.b, spacing, spacing)
                    // In this function, dashboardState, showOffers, onRetryClicked and the mandate
                    // callbacks are used only here, so they have no effect when showMetaData is
                    // false.
                    EnergyDashboardSections.renderMetaDataState(
                        metaDataState,
                        dashboardState,
                        onRetryClicked,
                        showOffers,
                        onDailyReadingsMandateChecked,
                        onAllocationPermissionGranted,
                        onAllocationPermissionDismissed,
                        featureFlags,
                        sectionModifier,
                        innerComposer,
                        16777216,
                        0
                    )
                }
                Unit
            }, composerImpl),
            composerImpl,
            24582,
            14
        )
    }
    composerImpl.U(false)

    composerImpl.J(1360043875)
    if (dashboard.showUsage) {
        val metaDataState = dashboard.metaDataUIState
        // The shift by 15 and the 0x380 mask move changedFlags bits 22-24 to bits 7-9.
        EnergyUsageCardKt.EnergyUsageCard(
            dashboard.monthlyUsage,
            metaDataState,
            onConsumptionCardClicked,
            null,
            composerImpl,
            changedFlags shr 15 and 0x380,
            8
        )
        // The argument order here is flags, 0, composer, modifier, then the click callback;
        // changedFlags bits 19-21 become bits 1-3.
        MonthlyUsageInfoKt.MonthlyUsageInfo(
            changedFlags shr 18 and 0xe,
            0,
            composerImpl,
            ModifierExtensions.padding(modifierCompanion, 0.0f, 0.0f, Dimens.spacing, 3),
            onMonthlyUsageInfoClicked
        )
    }
    composerImpl.U(false)

    // The monthly amount card has no condition and so no J/U pair around it; it is drawn on every
    // pass.
    RenleRiaContentKt.RenleRiaContent(
        false,
        null,
        null,
        false,
        androidx.compose.runtime.internal.a_2.c(122987209, { innerComposer: i_2, changed: Int ->
            if ((changed and 0xb) == 2 && innerComposer.t()) {
                innerComposer.w()
            } else {
                MonthlyAmountCards.MonthlyAmountCard(
                    dashboard.monthlyAmountSuggestion,
                    onAmountCardClicked,
                    PaddingKt.h(androidx.compose.ui.f_2.a_2.b, Dimens.spacing, 0.0f, 2),
                    innerComposer,
                    384,
                    0
                )
            }
            Unit
        }, composerImpl),
        composerImpl,
        24582,
        14
    )

    composerImpl.J(1360071079)
    if (dashboard.showMelreRo) {
        val spacing = Dimens.spacing
        // Unlike its neighbours, this card takes its flag bits from defaultFlags bits 19-21 rather
        // than from changedFlags.
        MelreRoCardKt.MelreRoCard(
            defaultFlags shr 18 and 0xe,
            0,
            composerImpl,
            ModifierExtensions.padding(PaddingKt.h(modifierCompanion, spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 5),
            onMelreRoCardClicked
        )
    }
    composerImpl.U(false)

    composerImpl.J(1360081465)
    // Gated only by the feature toggle, not by any field of the dashboard model.
    if (featureFlags.isGreenEnergyForecasterEnabled()) {
        val spacing = Dimens.spacing
        GreenEnergyButtonKt.GreenEnergyButton(
            changedFlags shr 27 and 0xe,
            0,
            composerImpl,
            ModifierExtensions.padding(PaddingKt.h(modifierCompanion, spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 5),
            onGreenEnergyForecasterClicked
        )
    }
    composerImpl.U(false)

    val listSpacing = Dimens.spacing
    // changedFlags bits 13-15 land in bits 4-6, and 8 is always set. For example, changedFlags
    // 0x2000 gives 0x10 or 8 = 0x18.
    NewsListKt.NewsList(
        (changedFlags shr 9 and 0x70) or 8,
        0,
        composerImpl,
        ModifierExtensions.padding(modifierCompanion, 0.0f, listSpacing, 96f, 1),
        onNewsItemClick,
        newsList
    )
    // U(true) follows the last column child; the floating button below is placed through boxScope,
    // outside the column.
    composerImpl.U(true)

    composerImpl.J(1554852071)
    // Needs both the feature toggle and the dashboard's showSweaterCampaign; if either is false,
    // the button is not drawn.
    if (featureFlags.isSweaterCampaignEnabled() && dashboard.showSweaterCampaign) {
        FloatingActionButtonKt.b(
            onOpenSweaterCampaignClicked,
            ModifierExtensions.padding(
                boxScope.a(r0_2.t(modifierCompanion, null, 3), androidx.compose.ui.b_2.a_2.i),
                listSpacing,
                0.0f,
                listSpacing,
                2
            ),
            null,
            null,
            g1_2.b,
            0L,
            null,
            DashboardScreenSingletons.sweaterCampaignFabContent,
            composerImpl,
            (changedFlags shr 15 and 0xe) or 0xc06000,
            108
        )
    }
    composerImpl.U(false)
    // This second U(true) follows the box's last child, and the adapter below is created only
    // after it.
    composerImpl.U(true)

    // Registers this function for recomposition with the same arguments
    val scope = composerImpl.Y()
    if (scope != null) {
        // The adapter gets actualModifier rather than modifier, along with the flags as received;
        // when Y returns null, no replay is stored.
        scope.d = DashboardScreenAdapter(
            dashboard,
            newsList,
            uiState,
            dashboardState,
            onNewsItemClick,
            onOpenSweaterCampaignClicked,
            onMonthlyUsageInfoClicked,
            onConsumptionCardClicked,
            showOffers,
            onGreenEnergyForecasterClicked,
            onDailyReadingsMandateChecked,
            onAllocationPermissionGranted,
            onAllocationPermissionDismissed,
            onRetryClicked,
            onDismissOfferClicked,
            onOpenOfferClicked,
            onMelreRoCardClicked,
            onAmountCardClicked,
            featureFlags,
            actualModifier,
            changedFlags,
            defaultFlags,
            composerFlags
        )
    }
}
