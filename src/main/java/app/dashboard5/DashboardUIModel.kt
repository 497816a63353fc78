/*
 * Models each dashboard state the screen can show as one sealed variant: active, pending, dynamic
 * plan and TelnoRa. Each variant carries only the flags and sub-models its state needs. Every
 * variant exposes news through the shared abstract property, so news can be read without matching
 * on the variant. Any other field needs a when over the sealed type.
 */
package app.dashboard5

import app.cards.Card

import nl.fennotec.app.domain.news.model.NewsItem

import lists.BankItemList

import common.Empty

import energy4.EnergyMetaData

import tariffs.TariffsOfTodayUIModel

import usage.MonthlyUsage

import state.ComparisonState

sealed class DashboardUIModel {

    abstract val news: BankItemList<NewsItem>

    data class ActiveDashboardUIModel(
        override val news: BankItemList<NewsItem>,
        val showSweaterCampaign: Boolean,
        val metaDataUIState: ComparisonState<EnergyMetaData, Empty>,
        val showMandateCard: Boolean,
        val showConsumptionCard: Boolean,
        val monthlyAmountSuggestion: EnergyDashboardMonthlyAmountUIModel?,
        val showMelreRoCard: Boolean,
        val monthlyUsage: MonthlyUsage?,
    ) : DashboardUIModel()

    /**
     * Unlike the active and TelnoRa variants, metaDataUIState is nullable here, so a pending
     * dashboard may have no comparison state at all.
     */
    data class PendingDashboardUIModel(
        override val news: BankItemList<NewsItem>,
        val showTelnoRaButton: Boolean,
        val startDate: String,
        val showEditStartDateButton: Boolean,
        val metaDataUIState: ComparisonState<EnergyMetaData, Empty>?,
    ) : DashboardUIModel()

    /**
     * usageCostsUIModel is always present, while the tariffs-of-today model may be null.
     */
    data class DynamicPlanUIModel(
        override val news: BankItemList<NewsItem>,
        val monthlyAmountSuggestion: EnergyDashboardMonthlyAmountUIModel?,
        val showMelreRoCard: Boolean,
        val tariffsOfTodayUIModel: TariffsOfTodayUIModel?,
        val usageCostsUIModel: Card,
    ) : DashboardUIModel()

    data class TelnoRaDashboardUIModel(
        override val news: BankItemList<NewsItem>,
        val metaDataUIState: ComparisonState<EnergyMetaData, Empty>,
        val monthlyAmountSuggestion: EnergyDashboardMonthlyAmountUIModel?,
        val showMelreRoCard: Boolean,
        val usageCostsUIModel: Card,
        val showFreeElectricityButton: Boolean,
        val showCountDownCard: Boolean,
    ) : DashboardUIModel()
}
