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
)
