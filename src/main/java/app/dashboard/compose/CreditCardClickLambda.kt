/*
 * Binds a credit status to its click callback so that a no-argument handler can forward it.
 */
package app.dashboard.compose

import dashboard2.CreditStatus

class CreditCardClickLambda(
    val onClick: (CreditStatus) -> Unit,
    val creditUIModel: CreditStatus,
) : () -> Unit {
    override operator fun invoke() {
        onClick(creditUIModel)
    }
}
