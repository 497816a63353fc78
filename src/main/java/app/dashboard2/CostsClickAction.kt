/*
 * Binds one ui model to the costs callback, so a call with no arguments reports that model.
 */
package app.dashboard2

import costs.CostsCardUiModel

private class CostsClickAction(
    private val onCostsClicked: (CostsCardUiModel) -> Unit,
    private val uiModel: CostsCardUiModel
) : () -> Unit {
    override fun invoke() = onCostsClicked(uiModel)
}
