/*
 * Holds the state of a monthly-amount slider: its bounds, current and suggested amounts, advice
 * flags, the list of steps, and both a starting and a current thumb position. The starting index
 * and value never change, while withSelection copies the model with only the current pair
 * replaced, so every copy keeps the original position to compare against.
 */
package app.energy.monthlyamount

import cl.b_2
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.MonthlyAdviceState
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel
import nl.fennotec.app.presentation.generic.model.AmountUIModel

/**
 * Each index field travels with its matching step value and is stored as given, and
 * suggestedAmount may be null when there is no suggestion.
 */
data class MonthlyAmountManagerUIModel(
    val minAmount: AmountUIModel,
    val maxAmount: AmountUIModel,
    val currentAmount: AmountUIModel,
    val suggestedAmount: AmountUIModel?,
    val monthlyAdviceState: MonthlyAdviceState,
    val showAdvise: Boolean,
    val amountSteps: b_2<StepUIModel<Long>>,
    val initialStepIndex: Int,
    val initialThumbValue: StepUIModel<Long>,
    val currentStepIndex: Int,
    val currentThumbValue: StepUIModel<Long>,
    val monthlyAmountSuggestion: MonthlyAmountSuggestion,
) {
    /** The step of the current amount, which a selection is compared with. */
    val thumbValue get() = initialThumbValue
    /**
     * Same value as initialStepIndex, read alongside thumbValue.
     */
    val initialThumbIndex get() = initialStepIndex

    /** This model with the slider moved to [index], showing [value]. */
    fun withSelection(index: Int, value: StepUIModel<Long>) = copy(currentStepIndex = index, currentThumbValue = value)
}
