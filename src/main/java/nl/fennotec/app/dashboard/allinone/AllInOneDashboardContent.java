/*
 * Compose content lambda for the all-in-one dashboard, holding the UI model and every callback
 * captured when it was built. When Compose invokes it with a Composer and change flags, it first
 * runs the screen-state handler with the navigator and both offer callbacks. It then draws one of
 * four dashboard layouts, chosen by the model's runtime subtype and given only the callbacks that
 * layout needs. Finally it appends the news list under that layout. When the flags and composer
 * allow it, the whole pass is skipped instead.
 */
package nl.fennotec.app.dashboard.allinone;

import androidx.compose.animation.core.t_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import allinone.dashboard.ui.AllInOneDashboardKt;
import allinone.dashboard.ui.AllInOneDashboardViewsKt;

import app.dashboard.offers.DashboardNavigator;
import app.dashboard.offers.DashboardOffer;
import app.news.ui.NewsListKt;

import nl.fennotec.app.domain.news.model.NewsItem;
import nl.fennotec.app.generic.compose.extension.ModifierExtensionsKt;
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel;
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard;

import compose.Dimens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so Compose can call it with the composer and an integer of change flags.
 */
public final class AllInOneDashboardContent implements Function2 {
    /**
     * Each callback is assigned once in the constructor and handed on unchanged to the layout or
     * handler that uses it.
     */
    public final Function0<Unit> $onCancel;
    public final Function0<Unit> $onCancelClick;
    public final Function0<Unit> $onConfirm;
    public final Function0<Unit> $onDismiss;
    public final Function1<NewsItem, Unit> $onNewsClick;
    public final Function0<Unit> $onPackagesClick;
    public final Function1<AllInOnePromotionCard, Unit> $onPromotionClick;
    public final Function1<AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard, Unit> $onRedirectToInternetDetails;
    public final Function0<Unit> $onRefresh;
    public final Function1<DashboardOffer, Unit> $onScreenEvent;
    public final Function1<DashboardOffer, Unit> $onSecondaryEvent;
    public final Function0<Unit> $onSetupInternet;
    public final Function0<Unit> $onSetupTvClick;
    public final Function0<Unit> $onSetupVoipClick;
    /**
     * Given to ScreenStateHandler, together with the two offer callbacks, on every pass that is
     * not skipped.
     */
    public final DashboardNavigator $screenState;
    /**
     * Its subtype decides which dashboard is drawn, and its news items feed the list shown under
     * every layout.
     */
    public final AllInOneDashboardUIModel $uiModel;

    /**
     * Parameter order differs from field order, so callers must follow this signature. The casts
     * only narrow wildcard generic types and, because of erasure, do no runtime check.
     */
    public AllInOneDashboardContent(DashboardNavigator screenState, Function1<? super DashboardOffer, Unit> onScreenEvent, Function1<? super DashboardOffer, Unit> onSecondaryEvent, AllInOneDashboardUIModel uiModel, Function0<Unit> onConfirm, Function0<Unit> onCancel, Function1<? super AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard, Unit> onRedirectToInternetDetails, Function0<Unit> onSetupInternet, Function1<? super AllInOnePromotionCard, Unit> onPromotionClick, Function0<Unit> onSetupTvClick, Function0<Unit> onSetupVoipClick, Function0<Unit> onPackagesClick, Function0<Unit> onCancelClick, Function0<Unit> onRefresh, Function0<Unit> onDismiss, Function1<? super NewsItem, Unit> onNewsClick) {
        this.$screenState = screenState;
        this.$onScreenEvent = (Function1<DashboardOffer, Unit>) onScreenEvent;
        this.$onSecondaryEvent = (Function1<DashboardOffer, Unit>) onSecondaryEvent;
        this.$uiModel = uiModel;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$onRedirectToInternetDetails = (Function1<AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard, Unit>) onRedirectToInternetDetails;
        this.$onSetupInternet = onSetupInternet;
        this.$onPromotionClick = (Function1<AllInOnePromotionCard, Unit>) onPromotionClick;
        this.$onSetupTvClick = onSetupTvClick;
        this.$onSetupVoipClick = onSetupVoipClick;
        this.$onPackagesClick = onPackagesClick;
        this.$onCancelClick = onCancelClick;
        this.$onRefresh = onRefresh;
        this.$onDismiss = onDismiss;
        this.$onNewsClick = (Function1<NewsItem, Unit>) onNewsClick;
    }

    @Override // Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        // Masking with 0xb keeps only some change bits. For example, changed = 6 gives 0110 & 1011
        // = 2, so if composer.t() is also true, only composer.w() runs and nothing is drawn.
        // changed = 3 gives 3 and always draws.
        if ((((Number) rawChanged).intValue() & 0xb) == 2 && composer.t()) {
            composer.w();
        } else {
            // Runs before the subtype check, so it is called on every drawing pass whatever the
            // model is.
            AllInOneDashboardScreenKt.ScreenStateHandler(this.$screenState, this.$onScreenEvent, this.$onSecondaryEvent, composer, 0);
            AllInOneDashboardUIModel uiModel = this.$uiModel;
            // The bare Modifier is the base for every padded modifier built below.
            Modifier.Companion modifier = Modifier.Companion;
            if (uiModel instanceof AllInOneDashboardUIModel.PendingDashboardUIModel) {
                // Each branch calls composer.J once with its own integer before drawing. The
                // single composer.B() after the chain then runs once for whichever branch was
                // taken.
                composer.J(-824975414);
                AllInOneDashboardUIModel.PendingDashboardUIModel pendingModel = (AllInOneDashboardUIModel.PendingDashboardUIModel) uiModel;
                float spacing = Dimens.spacing;
                // The pending, cancellation and error layouts each rebuild this same spacing-based
                // modifier. The active layout gets none.
                Modifier paddedModifier = PaddingKt.h(ModifierExtensionsKt.padding(modifier, 0.0F, spacing, 0.0F, 5), spacing, 0.0F, 2);
                AllInOneDashboardViewsKt.PendingDashboard(pendingModel, this.$onConfirm, this.$onCancel, paddedModifier, composer, 0, 0);
            } else if (uiModel instanceof AllInOneDashboardUIModel.ActiveDashboardUIModel) {
                composer.J(-824545909);
                // The active layout takes eight callbacks and a null modifier. Its last argument
                // is 256, where the other layouts pass 0.
                AllInOneDashboardKt.ActiveDashboard((AllInOneDashboardUIModel.ActiveDashboardUIModel) uiModel, this.$onRedirectToInternetDetails, this.$onSetupInternet, this.$onPromotionClick, this.$onSetupTvClick, this.$onSetupVoipClick, this.$onPackagesClick, this.$onCancel, null, composer, 0, 256);
            } else if (uiModel instanceof AllInOneDashboardUIModel.CancellationDashboardUIModel) {
                composer.J(-1966242250);
                AllInOneDashboardUIModel.CancellationDashboardUIModel cancellationModel = (AllInOneDashboardUIModel.CancellationDashboardUIModel) uiModel;
                Function0<Unit> onCancelClick = this.$onCancelClick;
                float spacing = Dimens.spacing;
                AllInOneDashboardViewsKt.CancellationDashboard(cancellationModel, onCancelClick,
                        PaddingKt.h(ModifierExtensionsKt.padding(modifier, 0.0F, spacing, 0.0F, 5), spacing, 0.0F, 2),
                        composer, 0, 0);
            } else {
                // Any subtype other than the four handled ends in the exception returned by t_2.b,
                // so a new model subtype needs its own branch here.
                if (!(uiModel instanceof AllInOneDashboardUIModel.ErrorDashboardUIModel)) {
                    throw t_2.b(composer, -1966275482);
                }
                composer.J(-1966230608);
                AllInOneDashboardUIModel.ErrorDashboardUIModel errorModel = (AllInOneDashboardUIModel.ErrorDashboardUIModel) uiModel;
                Function0<Unit> onRefresh = this.$onRefresh;
                Function0<Unit> onDismiss = this.$onDismiss;
                float spacing = Dimens.spacing;
                // Only the error layout receives both the refresh and the dismiss callbacks.
                AllInOneDashboardViewsKt.ErrorDashboard(errorModel, onRefresh, onDismiss,
                        PaddingKt.h(ModifierExtensionsKt.padding(modifier, 0.0F, spacing, 0.0F, 5), spacing, 0.0F, 2),
                        composer, 0, 0);
            }
            composer.B();
            // The news items come from the shared model type, so the list is drawn after every
            // layout regardless of subtype.
            cl.b_2<NewsItem> newsItems = uiModel.getNewsItems();
            Function1<NewsItem, Unit> onNewsClick = this.$onNewsClick;
            // This modifier gets only the spacing padding call, without the second PaddingKt.h
            // step used for the layouts.
            NewsListKt.NewsList(8, 0, composer, ModifierExtensionsKt.padding(modifier, 0.0F, Dimens.spacing, 0.0F, 5), onNewsClick, newsItems);
        }
        // Unit is returned whether the pass drew or was skipped.
        return Unit.INSTANCE;
    }
}
