/*
 * Holds the advice dates and a flag for whether to show advice.
 */
package app.advice

data class AdviceInformationUIModel(
    val adviseUpdatedDate: String?,
    val yearlyInvoiceDate: String?,
    val showAdvice: Boolean,
)
