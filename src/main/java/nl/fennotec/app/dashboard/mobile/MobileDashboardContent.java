/*
 * Draws the mobile dashboard body from a captured set of state objects and callbacks. The header
 * comes first. Next comes a card section, which depends on whether the dashboard state is active
 * or pending. A news list is drawn last. Each callback is only passed on to the composable that
 * uses it; none is called here.
 */
package nl.fennotec.app.dashboard.mobile;

import androidx.compose.animation.core.t_2;

import androidx.compose.ui.f_2;

import app.dashboard.compose.DashboardCreatedComposables;
import app.dashboard.compose.MobileUsageCardKt;

import app.dashboard.offers.DashboardNavigator;
import app.dashboard.offers.DashboardOffer;

import app.news.ui.NewsListKt;

import compose.Dimens;

import dashboard2.CreditStatus;
import dashboard2.DashboardState;

import ei.q_2;

import nl.fennotec.app.domain.generic.FeatureToggles;
import nl.fennotec.app.domain.news.model.NewsItem;
import nl.fennotec.app.generic.compose.extension.ModifierExtensionsKt;
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType;

import oi.l_2;
import oi.p_2;

public final class MobileDashboardContent implements p_2 {
    /**
     * screenState and the two offer callbacks feed the header, cardState selects the card branch
     * and supplies the news, and the remaining callbacks and toggles go to whichever branch is
     * taken.
     */
    public final DashboardNavigator screenState;
    public final l_2<DashboardOffer, q_2> onCardSelect;
    public final l_2<DashboardOffer, q_2> onMoreClick;
    public final DashboardState cardState;
    public final l_2<MobileUsageCardType, q_2> onUsageCardTypeClick;
    public final l_2<CreditStatus, q_2> onBankClick;
    public final oi.a_2<q_2> onPrimaryAction;
    public final oi.a_2<q_2> onSecondaryAction;
    public final oi.a_2<q_2> onBankListPrimary;
    public final oi.a_2<q_2> onBankListSecondary;
    public final FeatureToggles genericData;
    public final l_2<NewsItem, q_2> onNewsItemClick;

    /**
     * The casts narrow each wildcard callback type to its exact parameter type. The fields are
     * only passed on, so the wider type accepted here is kept as is.
     */
    @SuppressWarnings("unchecked")
    public MobileDashboardContent(
            DashboardNavigator screenState,
            l_2<? super DashboardOffer, q_2> onCardSelect,
            l_2<? super DashboardOffer, q_2> onMoreClick,
            DashboardState cardState,
            l_2<? super MobileUsageCardType, q_2> onUsageCardTypeClick,
            l_2<? super CreditStatus, q_2> onBankClick,
            oi.a_2<q_2> onPrimaryAction,
            oi.a_2<q_2> onSecondaryAction,
            oi.a_2<q_2> onBankListPrimary,
            oi.a_2<q_2> onBankListSecondary,
            FeatureToggles genericData,
            l_2<? super NewsItem, q_2> onNewsItemClick
    ) {
        this.screenState               = screenState;
        this.onCardSelect              = (l_2<DashboardOffer, q_2>) onCardSelect;
        this.onMoreClick               = (l_2<DashboardOffer, q_2>) onMoreClick;
        this.cardState                 = cardState;
        this.onUsageCardTypeClick      = (l_2<MobileUsageCardType, q_2>) onUsageCardTypeClick;
        this.onBankClick               = (l_2<CreditStatus, q_2>) onBankClick;
        this.onPrimaryAction           = onPrimaryAction;
        this.onSecondaryAction         = onSecondaryAction;
        this.onBankListPrimary         = onBankListPrimary;
        this.onBankListSecondary       = onBankListSecondary;
        this.genericData               = genericData;
        this.onNewsItemClick           = (l_2<NewsItem, q_2>) onNewsItemClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.i_2 cmp = (androidx.compose.runtime.i_2) composer;
        int icomp = ((Number) changed).intValue();
        // When the changed bits masked with 11 equal 2 and cmp.t() returns true, only cmp.w() runs
        // and none of the content below is drawn.
        if ((icomp & 11) == 2 && cmp.t()) {
            cmp.w();
        } else {
            // The header is drawn first on every pass that does not take the branch above, before
            // the state type is checked.
            MobileDashboardScreenKt.MobileDashboardState(
                    screenState, onCardSelect, onMoreClick, cmp, 0);

            boolean isActive = cardState instanceof DashboardState.ActiveDashboard;

            // An ActiveDashboard state shows the usage card, and a PendingDashboard state shows
            // the created-dashboard screen. Each branch first calls cmp.J with its own integer
            // key, so every path that reaches cmp.B() below has made exactly one J call.
            if (isActive) {
                cmp.J(1007572032);
                DashboardState.ActiveDashboard state = (DashboardState.ActiveDashboard) cardState;
                // The card modifier gets the default padding on two sides; the side and flag
                // arguments are the same ones used in the pending branch.
                f_2 mod = ModifierExtensionsKt.padding(
                        f_2.a_2.b,
                        Dimens.defaultPadding,
                        Dimens.defaultPadding,
                        0.0f,
                        4);
                MobileUsageCardKt.MobileUsageContent(
                                state,
                                onUsageCardTypeClick,
                                onBankClick,
                                onPrimaryAction,
                                onSecondaryAction,
                                mod,
                                cmp,
                                0,
                                0);
            } else {
                // Any state that is neither active nor pending throws whatever t_2.b returns, so
                // neither cmp.B() nor the news list is reached.
                if (!(cardState instanceof DashboardState.PendingDashboard)) {
                    throw t_2.b(cmp, -1630066886);
                }
                cmp.J(-1630051985);
                DashboardCreatedComposables.DashboardCreatedScreen(
                        onBankListPrimary,
                        onBankListSecondary,
                        genericData,
                        ModifierExtensionsKt.padding(
                                f_2.a_2.b,
                                Dimens.defaultPadding,
                                Dimens.defaultPadding,
                                0.0f,
                                4),
                        cmp,
                        512,
                        0
                );
            }
            cmp.B();

            // News is read from the base DashboardState, so both the active and the pending states
            // supply items in the same way.
            cl.b_2<NewsItem> items = cardState.news();
            // The news list is drawn after the card section on every non-skipped pass. Its padding
            // uses different side and flag arguments from the card's.
            NewsListKt.NewsList(
                    8,
                    0,
                    cmp,
                    ModifierExtensionsKt.padding(
                            f_2.a_2.b,
                            0.0f,
                            Dimens.defaultPadding,
                            0.0f,
                            5),
                    onNewsItemClick,
                    items
            );
        }
        return q_2.a;
    }
}
