/*
 * Classifies credit into three cases carrying an amount; only Unavailable allows a null amount.
 */
package dashboard2

sealed interface CreditStatus {
    val amount: String?

    data class Insufficient(override val amount: String) : CreditStatus
    data class Sufficient(override val amount: String) : CreditStatus
    data class Unavailable(override val amount: String?) : CreditStatus
}
