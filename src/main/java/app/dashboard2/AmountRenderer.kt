/*
 * Wraps an IconLabel call in a composable function object that captures amount, value and modifier
 * once and passes them unchanged on every invocation.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AmountRenderer(
    private val amount: String,
    private val value: Int,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconLabel(
            amount = amount,
            value = value,
            modifier = modifier
        )
    }
}
