package app.advice2

import ui.text.UiText

/**
 * Information shown in the personal advice UI element.
 */
data class PersonalAdviceUIModel(
    val adviseUpdatedDate: String,
    val advisedElectricityUsage: UiText,
    val advisedGasUsage: UiText,
    val numberOfInvoicesLeft: String,
) {
    // The names the personal advice screen reads: the expected usage and the invoices left.
    val consumptionPerMonth get() = advisedElectricityUsage
    val consumptionCosts get() = advisedGasUsage
    val costsPerMonth get() = numberOfInvoicesLeft
}
