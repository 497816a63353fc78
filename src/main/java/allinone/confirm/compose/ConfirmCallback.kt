/*
 * Binds a confirm handler to one UI model, so invoking it without arguments calls onConfirm with
 * that model.
 */
package allinone.confirm.compose

import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

class ConfirmCallback(
    val onConfirm: (AllInOneConfirmUIModel) -> Unit,
    val uiModel: AllInOneConfirmUIModel
) : () -> Unit {
    override fun invoke() {
        onConfirm(uiModel)
    }
}
