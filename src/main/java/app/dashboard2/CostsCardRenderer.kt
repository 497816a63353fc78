/*
 * Wraps a CostsCard call in a composable function object. The ui model, click callback and
 * modifier are captured at construction and passed unchanged to CostsCard each time the object is
 * invoked.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import costs.CostsCardUiModel

private class CostsCardRenderer(
    private val uiModel: CostsCardUiModel,
    private val onCostsClicked: (CostsCardUiModel) -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CostsCard(
            uiModel = uiModel,
            onCostsClicked = onCostsClicked,
            modifier = modifier
        )
    }
}
