/*
 * Closed set of dashboard card states: five are data-less singletons, and only NormalCard carries
 * content, whose three parts can each be absent on their own.
 */
package app.cards

import costs.CostsCardUiModel
import costs.TopicalCostsUiModel

sealed interface Card {
        data object ErrorCard : Card
        data object InNearFutureCard : Card
        data object LaterTodayCard : Card
        data class NormalCard(
                        val latestCosts: CostsCardUiModel?,
                        val topicalUsage: TopicalEnergyUsageUIModel?,
                        val topicalCosts: TopicalCostsUiModel?
        ) : Card
        data object SmartMeterAbsenceCard : Card
        data object TomorrowCard : Card
}
