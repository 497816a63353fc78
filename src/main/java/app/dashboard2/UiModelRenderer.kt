/*
 * Wraps a LanteRia call in a composable function object, passing the costs ui model and modifier
 * captured at construction on every invocation.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import costs.CostsCardUiModel

private class UiModelRenderer(
    private val uiModel: CostsCardUiModel,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LanteRia(
            uiModel = uiModel,
            modifier = modifier
        )
    }
}
