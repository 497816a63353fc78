/*
 * Turns a MonthlyAmountSuggestion given in cents into the slider model: one step per whole unit
 * from the minimum to the maximum, the starting position and the advice state. The money labels
 * keep the exact cents, while the steps use truncated whole units.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount

import bank.toBankItemList
import app.energy.monthlyamount.MonthlyAmountManagerUIModel
import app.format.CurrencyFormatter
import nl.fennotec.app.domain.generic.MoneyConverter
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.MonthlyAdviceState
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel
import nl.fennotec.app.presentation.generic.model.AmountUIModel

object MonthlyAmountUiMapper {
    fun toUiModel(suggestion: MonthlyAmountSuggestion): MonthlyAmountManagerUIModel {
        // Amounts arrive in cents; the slider steps are whole units
        val minAmount = (suggestion.minAmount / 100.0).toInt()
        val maxAmount = (suggestion.maxAmount / 100.0).toInt()
        val currentAmount = (suggestion.currentAmount / 100.0).toInt()

        val currentMonthlyAmount = displayModel(currentAmount)

        // The range is inclusive, so 50..200 yields 151 steps; if the minimum is above the
        // maximum, the list is empty.
        val monthlyAmountRange = (minAmount..maxAmount step 1).map { displayModel(it) }

        val (
            initialStepIndex,
            initialThumbValue,
        ) = when {
            // indexOf finds the step by equality with currentMonthlyAmount, which is built by the
            // same displayModel call as the steps.
            currentAmount in minAmount..maxAmount -> Pair(
                monthlyAmountRange.indexOf(currentMonthlyAmount),
                currentMonthlyAmount,
            )

            // An amount outside the range pins the index to an end but keeps the real amount as
            // the thumb: min 5_000, max 20_000 and current 25_000 cents give index 150 and a thumb
            // of 250.
            currentAmount > maxAmount -> Pair(monthlyAmountRange.lastIndex, currentMonthlyAmount)

            else -> Pair(0, currentMonthlyAmount)
        }

        // These models take the raw cents, not the truncated values, so their labels keep any
        // fraction.
        val minMonthlyAmountUIModel = AmountUIModel(suggestion.minAmount, true)
        val maxMonthlyAmountUIModel = AmountUIModel(suggestion.maxAmount, true)
        val currentMonthlyAmountUIModel = AmountUIModel(suggestion.currentAmount, true)
        val suggestedMonthlyAmountUIModel = suggestion.suggestedAmount?.let { AmountUIModel(amountCents = it, true) }

        val suggestionState = when {
            // Advice to lower maps to POSITIVE and advice to raise to NEGATIVE; with no advice, or
            // any other direction, the state is NONE, while showAdvise still follows hasAdvice.
            suggestion.hasAdvice && suggestion.adviseDirection == MonthlyAmountSuggestion.AdviseDirection.AdvisedToLower -> MonthlyAdviceState.POSITIVE
            suggestion.hasAdvice && suggestion.adviseDirection == MonthlyAmountSuggestion.AdviseDirection.AdvisedToRaise -> MonthlyAdviceState.NEGATIVE
            suggestion.hasAdvice && suggestion.adviseDirection == MonthlyAmountSuggestion.AdviseDirection.AdvisedToKeep -> MonthlyAdviceState.EQUAL
            else -> MonthlyAdviceState.NONE
        }

        // The current and the initial fields get the same index and thumb, so a new model starts
        // at its initial point.
        return MonthlyAmountManagerUIModel(
            minAmount = minMonthlyAmountUIModel,
            maxAmount = maxMonthlyAmountUIModel,
            currentAmount = currentMonthlyAmountUIModel,
            suggestedAmount = suggestedMonthlyAmountUIModel,
            monthlyAdviceState = suggestionState,
            showAdvise = suggestion.hasAdvice,
            amountSteps = monthlyAmountRange.toBankItemList(),
            currentStepIndex = initialStepIndex,
            currentThumbValue = initialThumbValue,
            initialStepIndex = initialStepIndex,
            initialThumbValue = initialThumbValue,
            monthlyAmountSuggestion = suggestion,
        )
    }

    /**
     * stepText formats the whole amount again as cents, so 123 is passed as 12_300 minor units;
     * stepActualValue is the whole amount run through roundToMinorUnits.
     */
    private fun displayModel(currentAmount: Int) =
        MoneyConverter.roundToMinorUnits(currentAmount.toBigDecimal()).run {
            StepUIModel(
                stepText = CurrencyFormatter.formatDecimal(
                    amount = (currentAmount * 100).toBigDecimal(),
                    isMinorUnit = true,
                ),
                stepActualValue = this,
            )
        }
}
