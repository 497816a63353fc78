/*
 * Holds everything the energy dashboard screen needs and runs as a composable body: its models,
 * loading flag, modifier and a set of click and selection callbacks. When invoked with a Composer
 * and a number of change flags, it either takes the skip branch or passes every captured value to
 * EnergyDashboardScreenKt.EnergyDashboardContent. No field changes after construction, so each
 * invocation renders from the same inputs.
 */
package nl.fennotec.app.dashboard.energy;

import nl.fennotec.app.domain.generic.FeatureToggles;
import nl.fennotec.app.domain.news.model.NewsItem;
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel;

import app.dashboard.offers.DashboardNavigator;
import app.dashboard.offers.DashboardOffer;
import app.dashboard5.DashboardUIModel;
import app.dashboard5.Mandate;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import lists.BankItemList;
import kotlin.Unit;
import telnora.TelnoRaUiModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import costs.CostsCardUiModel;

import org.joda.time.LocalDate;

/**
 * Implemented as a raw Function2, so invoke takes two Objects: the Composer first and a Number of
 * flags second; other argument types fail the casts in invoke.
 */
public final class EnergyDashboardContent implements Function2 {
    public final DashboardUIModel dashboardUIModel;
    public final TelnoRaUiModel telnoRaUiModel;
    public final BankItemList<NewsItem> newsItems;
    public final DashboardNavigator dashboardNavigator;
    public final Mandate mandate;
    public final FeatureToggles featureToggles;
    /**
     * Forwarded as-is; no captured field is inspected in this class, only passed on.
     */
    public final boolean $isLoading;
    public final Function0<Unit> $onReloadClick;
    public final Function0<Unit> $onBackClick;
    public final Function0<Unit> $onOpenCostsClick;
    public final Function1<NewsItem, Unit> $onNewsItemClick;
    public final Function0<Unit> $onPlanClick;
    public final Function0<Unit> $onPlanDetailClick;
    public final Function0<Unit> $onSwitchClick;
    public final Function0<Unit> $onInfoClick;
    public final Function1<Boolean, Unit> $onToggle;
    public final Function0<Unit> $onAddClick;
    public final Function0<Unit> $onSettingsClick;
    public final Function0<Unit> $onPeriodClick;
    public final Function0<Unit> $onRefreshClick;
    public final Function1<DashboardOffer, Unit> $onTimeUnitSelected;
    public final Function1<DashboardOffer, Unit> $onTypeSelected;
    public final Function0<Unit> $onExtraClick;
    public final Function1<CostsCardUiModel, Unit> $onItemDetailsClick;
    public final Function2<LocalDate, EnergyUsageTypeUIModel, Unit> $onUsageSelected;
    public final Function1<LocalDate, Unit> $onDateSelected;
    public final Function0<Unit> $onHelpClick;
    public final Function0<Unit> $onShareClick;
    public final Function0<Unit> $onDismiss;
    public final Function0<Unit> $onRetryClick;
    /**
     * Caller's modifier, forwarded unchanged as the last value before the composer.
     */
    public final Modifier $modifier;

    /**
     * Stores each argument as given, with no null checks; a null model or callback reaches the
     * screen function unchanged.
     */
    public EnergyDashboardContent(DashboardUIModel dashboardUIModel, TelnoRaUiModel telnoRaUiModel,
            BankItemList<NewsItem> newsItems, DashboardNavigator dashboardNavigator, Mandate mandate,
            FeatureToggles featureToggles, boolean isLoading, Function0<Unit> onReloadClick,
            Function0<Unit> onBackClick, Function0<Unit> onOpenCostsClick,
            Function1<? super NewsItem, Unit> onNewsItemClick, Function0<Unit> onPlanClick,
            Function0<Unit> onPlanDetailClick, Function0<Unit> onSwitchClick, Function0<Unit> onInfoClick,
            Function1<? super Boolean, Unit> onToggle, Function0<Unit> onAddClick, Function0<Unit> onSettingsClick,
            Function0<Unit> onPeriodClick, Function0<Unit> onRefreshClick,
            Function1<? super DashboardOffer, Unit> onTimeUnitSelected,
            Function1<? super DashboardOffer, Unit> onTypeSelected, Function0<Unit> onExtraClick,
            Function1<? super CostsCardUiModel, Unit> onItemDetailsClick,
            Function2<? super LocalDate, ? super EnergyUsageTypeUIModel, Unit> onUsageSelected,
            Function1<? super LocalDate, Unit> onDateSelected, Function0<Unit> onHelpClick,
            Function0<Unit> onShareClick, Function0<Unit> onDismiss, Function0<Unit> onRetryClick,
            Modifier modifier) {
        this.dashboardUIModel = dashboardUIModel;
        this.telnoRaUiModel = telnoRaUiModel;
        this.newsItems = newsItems;
        this.dashboardNavigator = dashboardNavigator;
        this.mandate = mandate;
        this.featureToggles = featureToggles;
        this.$isLoading = isLoading;
        this.$onReloadClick = onReloadClick;
        this.$onBackClick = onBackClick;
        this.$onOpenCostsClick = onOpenCostsClick;
        // These casts drop the wildcard from each callback type; Java erases generics, so nothing
        // is checked at run time and any function object is accepted.
        this.$onNewsItemClick = (Function1<NewsItem, Unit>) onNewsItemClick;
        this.$onPlanClick = onPlanClick;
        this.$onPlanDetailClick = onPlanDetailClick;
        this.$onSwitchClick = onSwitchClick;
        this.$onInfoClick = onInfoClick;
        this.$onToggle = (Function1<Boolean, Unit>) onToggle;
        this.$onAddClick = onAddClick;
        this.$onSettingsClick = onSettingsClick;
        this.$onPeriodClick = onPeriodClick;
        this.$onRefreshClick = onRefreshClick;
        this.$onTimeUnitSelected = (Function1<DashboardOffer, Unit>) onTimeUnitSelected;
        this.$onTypeSelected = (Function1<DashboardOffer, Unit>) onTypeSelected;
        this.$onExtraClick = onExtraClick;
        this.$onItemDetailsClick = (Function1<CostsCardUiModel, Unit>) onItemDetailsClick;
        this.$onUsageSelected = (Function2<LocalDate, EnergyUsageTypeUIModel, Unit>) onUsageSelected;
        this.$onDateSelected = (Function1<LocalDate, Unit>) onDateSelected;
        this.$onHelpClick = onHelpClick;
        this.$onShareClick = onShareClick;
        this.$onDismiss = onDismiss;
        this.$onRetryClick = onRetryClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Worked flag test: 6 & 11 is 2, so the skip branch runs when composer.t() is true; 7 & 11
        // is 3 and 4 & 11 is 0, so both go to the content call whatever composer.t() returns.
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
            // In this branch the screen function is not called, so none of the captured callbacks
            // or models is touched.
            composer.w();
        } else {
            // Arguments follow the screen function's parameter order field for field, then the
            // composer and the trailing integers; adding or reordering a callback means changing
            // both the constructor and this call.
            EnergyDashboardScreenKt.EnergyDashboardContent(this.dashboardUIModel, this.telnoRaUiModel, this.newsItems, this.dashboardNavigator, this.mandate, this.featureToggles, this.$isLoading, this.$onReloadClick, this.$onBackClick, this.$onOpenCostsClick, this.$onNewsItemClick, this.$onPlanClick, this.$onPlanDetailClick, this.$onSwitchClick, this.$onInfoClick, this.$onToggle, this.$onAddClick, this.$onSettingsClick, this.$onPeriodClick, this.$onRefreshClick, this.$onTimeUnitSelected, this.$onTypeSelected, this.$onExtraClick, this.$onItemDetailsClick, this.$onUsageSelected, this.$onDateSelected, this.$onHelpClick, this.$onShareClick, this.$onDismiss, this.$onRetryClick, this.$modifier, composer, 262656, 0, 0, 0, 0);
        }
        // Both branches return Unit, since the Function2 contract needs a return value.
        return Unit.INSTANCE;
    }
}
