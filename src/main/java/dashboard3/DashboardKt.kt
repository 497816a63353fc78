/*
 * Builds the dynamic-plan dashboard as one column, driven by a
 * DashboardUIModel.DynamicPlanUIModel, a DashboardNavigator offer state and feature toggles.
 * DashboardContent emits the column node and then its children in a fixed order: offers, tariffs
 * card or tariffs error, latest and topical costs, monthly amount, MelreRo card, topical usage, a
 * usage hint or error card, the green energy button and the news list. Each function ends by
 * attaching a lambda object that replays the same call with stored arguments.
 */
package dashboard3

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.u0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e3_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.colorspace.v_2
import androidx.compose.ui.node.ComposeUiNode
import cards.CostsCard
import app.dashboard2.DynamicPlanCostsCard
import app.dashboard2.GreenEnergyButton
import cards.MonthlyAmountCard
import cards.PhoneGraphCard
import app.dashboard2.MelreRoCard
import cards.ShowErrorMessage
import app.dashboard2.TariffsCard
import cards.energyUsageContent
import collections.BankItemList
import components.UnderAidContent
import compose.Dimens
import composeutil.NodeUpdates
import costs.CostsCardUiModel
import app.dashboard5.DashboardUIModel
import app.news.ui.NewsList
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.composable.DashboardOffers
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.generic.compose.extension.padding
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import offers.LoadingOffer
import org.joda.time.LocalDate
import usage.EnergyUsageCardState.ErrorCard
import usage.EnergyUsageCardState.InNearFutureCard
import usage.EnergyUsageCardState.LaterTodayCard
import usage.EnergyUsageCardState.NormalCard
import usage.EnergyUsageCardState.SmartMeterAbsenceCard
import usage.EnergyUsageCardState.TomorrowCard

/**
 *  Render the dynamic plan dashboard vertically in a scrollable column
 */
public fun DashboardContent(
    dashboard: DashboardUIModel.DynamicPlanUIModel,
    newsList: BankItemList<NewsItem>,
    offerState: DashboardNavigator,
    onNewsItemClick: (NewsItem) -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onGreenEnergyForecasterClicked: () -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    onTariffsClicked: () -> Unit,
    onLatestCostsClicked: (CostsCardUiModel) -> Unit,
    onTopicalCostsClicked: (LocalDate) -> Unit,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    onRetryClicked: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
  // Every later call in this function goes through composerImpl, the value q returns for this
  // function's key, and the function ends by calling Y() on it.
  val composerImpl = composer.q(1470168150)
  // The companion Modifier is the base for every child modifier, so the caller's modifier reaches
  // only the column itself.
  val emptyModifier = Modifier
  // Bit 15 of the defaults mask marks the modifier as not passed
  val layoutModifier = if ((defaults and 0x8000) != 0) emptyModifier else modifier
  val columnModifier = u0_2.c(r0_2.b(layoutModifier), u0_2.b(composerImpl))
  // Column layout node
  val measurePolicy = j_2.a(androidx.compose.foundation.layout.d_2.c, androidx.compose.ui.b_2.a_2.m, composerImpl, 0)
  val compositeKeyHash = composerImpl.P
  val localMap = composerImpl.Q()
  val materializedModifier = ComposedModifierKt.d(composerImpl, columnModifier)
  val nodeFactory = ComposeUiNode.Companion.b
  if (composerImpl.a !is Applier<*>) {
    androidx.compose.foundation.k_2.t()
  }
  composerImpl.s()
  if (composerImpl.O) {
    composerImpl.u(nodeFactory)
  } else {
    composerImpl.z()
  }
  e3_2.a(composerImpl, measurePolicy, ComposeUiNode.Companion.e)
  e3_2.a(composerImpl, localMap, ComposeUiNode.Companion.d)
  val setCompositeKeyHash = ComposeUiNode.Companion.f
  // The key hash is written when O is true or when g() no longer matches the value read before the
  // node was emitted.
  if (composerImpl.O || composerImpl.g() != compositeKeyHash) {
    NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
  }
  e3_2.a(composerImpl, materializedModifier, ComposeUiNode.Companion.c)
  val changedShr6 = changed shr 6
  val changedShr9 = changed shr 9
  // The shifts move the caller's three-bit fields into the slots OffersSection tests: bits 7–9 of
  // changed become bits 1–3 (shr 6, mask 0xe), bits 13–15 become bits 4–6 (shr 9, mask 0x70) and
  // bits 16–18 become bits 7–9 (shr 9, mask 0x380).
  OffersSection(offerState = offerState, onDismissOfferClicked = onDismissOfferClicked, onOpenOfferClicked = onOpenOfferClicked, composer = composerImpl, changed = (changedShr6 and 0xe) or 0 or (changedShr9 and 0x70) or (changedShr9 and 0x380))
  composerImpl.J(-1671708941)
  // tariffsShown stays null exactly when there is no tariffs model, which triggers the error card
  // in the next block, so the page shows either the tariffs card or the tariffs error, never both.
  val tariffsOfToday = dashboard.tariffsOfTodayUIModel
  val tariffsShown: Unit?
  if (tariffsOfToday == null) {
    tariffsShown = null
  } else {
    val padding = Dimens.defaultPadding
    TariffsCard(tariffsOfToday, onTariffsClicked, featureFlags, PaddingKt.h(emptyModifier.padding(top = padding), padding, 0.0f, 2), composerImpl, ((changed shr 24) and 0x70) or 0x208, 0)
    tariffsShown = Unit
  }
  composerImpl.U(false)
  composerImpl.J(-1671709606)
  if (tariffsShown == null) {
    val message = androidx.compose.foundation.a0_2.t(R.string.android_energy_dynamic_plan_dashboard_tariffs_error_card_body, composerImpl)
    val padding = Dimens.defaultPadding
    // Bits 10–12 of changed1 become bits 1–3 here; the usage error card below uses the same shift
    // and the same onRetryClicked.
    ShowErrorMessage((changed1 shr 9) and 0xe, 0, composerImpl, PaddingKt.h(emptyModifier.padding(top = padding), padding, 0.0f, 2), message, onRetryClicked)
  }
  composerImpl.U(false)
  val usageState = dashboard.usageState
  // The safe cast yields null for every usage state other than NormalCard, so the costs and
  // topical-usage cards appear only for a NormalCard whose field is non-null.
  val latestCosts = (usageState as? NormalCard)?.latestCosts
  composerImpl.J(-1671683828)
  if (latestCosts != null) {
    UnderAidContent(false, null, null, false, androidx.compose.runtime.internal.a_2.c(-1368967353, { innerComposer: Composer, innerChanged: Int ->
        if ((innerChanged and 0xb) == 2 && innerComposer.t()) {
          innerComposer.w()
        } else {
          val padding = Dimens.defaultPadding
          val cardModifier = PaddingKt.h(Modifier.padding(top = padding), padding, 0.0f, 2)
          CostsCard(latestCosts, onLatestCostsClicked, cardModifier, innerComposer, 8, 0)
        }
      }, composerImpl), composerImpl, 24582, 14)
  }
  composerImpl.U(false)
  val topicalCosts = (usageState as? NormalCard)?.topicalCosts
  composerImpl.J(-1671668382)
  // Same UnderAidContent wrapping and skip test as the latest-costs card, with its own key,
  // feeding DynamicPlanCostsCard and the date callback.
  if (topicalCosts != null) {
    UnderAidContent(false, null, null, false, androidx.compose.runtime.internal.a_2.c(-1101818082, { innerComposer: Composer, innerChanged: Int ->
        if ((innerChanged and 0xb) == 2 && innerComposer.t()) {
          innerComposer.w()
        } else {
          val padding = Dimens.defaultPadding
          val cardModifier = PaddingKt.h(Modifier.padding(top = padding), padding, 0.0f, 2)
          DynamicPlanCostsCard(topicalCosts, onTopicalCostsClicked, cardModifier, innerComposer, 8, 0)
        }
      }, composerImpl), composerImpl, 24582, 14)
  }
  composerImpl.U(false)
  // No condition and no J/U bracket surround this card, so it is emitted on every pass;
  // dashboard.monthlyAmount is read inside the content lambda.
  UnderAidContent(false, null, null, false, androidx.compose.runtime.internal.a_2.c(2108022842, { innerComposer: Composer, innerChanged: Int ->
      if ((innerChanged and 0xb) == 2 && innerComposer.t()) {
        innerComposer.w()
      } else {
        val padding = Dimens.defaultPadding
        MonthlyAmountCard(dashboard.monthlyAmount, onAmountCardClicked, PaddingKt.h(Modifier, padding, 0.0f, 2).padding(top = padding), innerComposer, 0, 0)
      }
    }, composerImpl), composerImpl, 24582, 14)
  composerImpl.J(-1671643743)
  // Shown only when showMelreRoCard is set; its click bits come from bits 22–24 of changed (shr
  // 21, mask 0xe).
  if (dashboard.showMelreRoCard) {
    val padding = Dimens.defaultPadding
    MelreRoCard((changed shr 21) and 0xe, 0, composerImpl, PaddingKt.h(emptyModifier, padding, 0.0f, 2).padding(top = padding), onMelreRoCardClicked)
  }
  composerImpl.U(false)
  val topicalUsage = (usageState as? NormalCard)?.topicalUsage
  composerImpl.J(-1671631733)
  if (topicalUsage != null) {
    energyUsageContent(topicalUsage, onUsageClicked, featureFlags, PaddingKt.h(emptyModifier, Dimens.defaultPadding, 0.0f, 2), composerImpl, ((changed1 shr 3) and 0x70) or 0xe08, 0)
  }
  composerImpl.U(false)
  // Hint or error card for the current usage state
  if (usageState is InNearFutureCard) {
    // Exactly one branch of this chain runs, each opening its own J key, and the single U(false)
    // after the chain closes whichever was opened. The three hint states share PhoneGraphCard and
    // differ only in the string resource.
    composerImpl.J(-1671619986)
    val text = androidx.compose.foundation.a0_2.t(R.string.energy_dynamic_plan_dashboard_see_usage_in_near_future_card_body, composerImpl)
    val padding = Dimens.defaultPadding
    PhoneGraphCard(text, PaddingKt.h(emptyModifier.padding(top = padding), padding, 0.0f, 2), composerImpl, 0, 0)
  } else if (usageState is LaterTodayCard) {
    composerImpl.J(-1671608661)
    val text = androidx.compose.foundation.a0_2.t(R.string.energy_dynamic_plan_dashboard_see_usage_later_today_card_body, composerImpl)
    val padding = Dimens.defaultPadding
    PhoneGraphCard(text, PaddingKt.h(emptyModifier.padding(top = padding), padding, 0.0f, 2), composerImpl, 0, 0)
  }
  else if (usageState is TomorrowCard) {
    composerImpl.J(-1671597496)
    val text = androidx.compose.foundation.a0_2.t(R.string.energy_dynamic_plan_dashboard_see_usage_tomorrow_card_body, composerImpl)
    val padding = Dimens.defaultPadding
    PhoneGraphCard(text, PaddingKt.h(emptyModifier.padding(top = padding), padding, 0.0f, 2), composerImpl, 0, 0)
  }
  else if (usageState is ErrorCard) {
    composerImpl.J(-1671586467)
    val message = androidx.compose.foundation.a0_2.t(R.string.energy_dynamic_plan_dashboard_usage_and_costs_error_card_body, composerImpl)
    val padding = Dimens.defaultPadding
    ShowErrorMessage((changed1 shr 9) and 0xe, 0, composerImpl, PaddingKt.h(emptyModifier.padding(top = padding), padding, 0.0f, 2), message, onRetryClicked)
  }
  else if (usageState is NormalCard) {
    composerImpl.J(-1671574101)
  }
  else {
    // Any state not matched so far and not SmartMeterAbsenceCard throws what v_2.b returns;
    // SmartMeterAbsenceCard, like NormalCard, only opens its J key and emits nothing here.
    if (usageState !is SmartMeterAbsenceCard) {
      throw v_2.b(composerImpl, -1671621731, false)
    }
    composerImpl.J(-1671571893)
  }
  composerImpl.U(false)
  composerImpl.J(-1671570829)
  if (featureFlags.isGreenEnergyForecasterEnabled()) {
    val padding = Dimens.defaultPadding
    GreenEnergyButton((changed shr 18) and 0xe, 0, composerImpl, PaddingKt.h(emptyModifier, padding, 0.0f, 2).padding(top = padding), onGreenEnergyForecasterClicked)
  }
  composerImpl.U(false)
  val bottomPadding = Dimens.bottomPadding
  // The news list is the last child and the only one with bottom padding; bits 10–12 of changed
  // move to bits 4–6 through changedShr6 and 0x70, with 8 ORed in.
  NewsList((changedShr6 and 0x70) or 8, 0, composerImpl, emptyModifier.padding(top = Dimens.defaultPadding, bottom = bottomPadding), onNewsItemClick, newsList)
  composerImpl.U(true)
  val endRestartGroup = composerImpl.Y()
  // The replay lambda stores layoutModifier rather than the raw parameter, and stores defaults
  // too, so a replay with bit 15 set resolves to Modifier again.
  if (endRestartGroup != null) endRestartGroup.d = DashboardContentLambda(dashboard = dashboard, newsList = newsList, offerState = offerState, onNewsItemClick = onNewsItemClick, onDismissOfferClicked = onDismissOfferClicked, onOpenOfferClicked = onOpenOfferClicked, onGreenEnergyForecasterClicked = onGreenEnergyForecasterClicked, onMelreRoCardClicked = onMelreRoCardClicked, onAmountCardClicked = onAmountCardClicked, onTariffsClicked = onTariffsClicked, onLatestCostsClicked = onLatestCostsClicked, onTopicalCostsClicked = onTopicalCostsClicked, onUsageClicked = onUsageClicked, onRetryClicked = onRetryClicked, featureFlags = featureFlags, modifier = layoutModifier, changed = changed, changed1 = changed1, defaults = defaults)
}

/**
 * Shows a placeholder while offerState is a LoadingOffer, always shows the product picker, and
 * shows the offer card when offerState is a DashboardOffer; for any other state only the picker
 * appears.
 */
public fun OffersSection(
    offerState: DashboardNavigator,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    composer: Composer,
    changed: Int,
) {
  val composerImpl = composer.q(-1674461317)
  var dirty = if ((changed and 0xe) == 0) {
    (if (composerImpl.I(offerState)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x70) == 0) {
    dirty = dirty or (if (composerImpl.l(onDismissOfferClicked)) 32 else 16)
  }
  if ((changed and 0x380) == 0) {
    dirty = dirty or (if (composerImpl.l(onOpenOfferClicked)) 256 else 128)
  }
  // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, while 146 is bits 1, 4 and 7. Example: with a caller
  // mask of 0 and every check above false, dirty is 2 | 16 | 128 = 146, and the body is skipped
  // via w() when t() is true; a set bit 0, as OfferSectionLambda passes, always forces the body.
  if ((dirty and 0x2db) != 146 || !composerImpl.t()) {
    composerImpl.J(1525566864)
    val emptyModifier = Modifier
    if (offerState is LoadingOffer) {
      DashboardOffers.OfferLoadingPlaceholder(r0_2.e(PaddingKt.f(emptyModifier, Dimens.defaultPadding)), composerImpl, 6, 0)
    }
    composerImpl.U(false)
    DashboardOffers.EnergyProductPicker(null, composerImpl, 0, 1)
    if (offerState is DashboardOffer) {
      val padding = Dimens.defaultPadding
      // Only the two callback fields of dirty (0x70 and 0x380) are forwarded; the offerState slot,
      // bits 1–3, is passed as zero.
      DashboardOffers.OfferContent(offerState, onDismissOfferClicked, onOpenOfferClicked, emptyModifier.padding(horizontal = padding, top = padding), composerImpl, (dirty and 0x70) or 0 or (dirty and 0x380), 0)
    }
  }
  else composerImpl.w()
  val endRestartGroup = composerImpl.Y()
  if (endRestartGroup != null) endRestartGroup.d = OfferSectionLambda(offerState = offerState, onDismissOfferClicked = onDismissOfferClicked, onOpenOfferClicked = onOpenOfferClicked, changed = changed)
}
