/*
 * Pairs the current monthly amount with an optional advised amount and direction, plus a separate
 * flag that decides whether the advice is shown.
 */
package app.dashboard5

import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.presentation.generic.model.AmountUIModel

data class EnergyDashboardMonthlyAmountUIModel(
    val currentAmount: AmountUIModel,
    val advisedAmount: AmountUIModel?,
    val showAdvise: Boolean,
    val adviseDirection: MonthlyAmountSuggestion.AdviseDirection?,
)
