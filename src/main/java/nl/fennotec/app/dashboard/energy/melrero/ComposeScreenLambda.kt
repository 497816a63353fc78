/*
 * Holds the arguments of one composable call so that the call can be replayed later as a
 * (Composer, Int) function. The constructor stores each argument, and invoke picks the target by
 * kind, casting the stored argument and callback to that target's parameter types. Both targets
 * get the composer passed to invoke, the stored modifier and defaults unchanged, and the stored
 * changed value with its lowest bit set.
 */
package nl.fennotec.app.dashboard.energy.melrero

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.melrero.model.MelreRoUIModel
import nl.fennotec.app.dashboard.mobile.paymentstatus.PaymentStatusScreen
import nl.fennotec.app.presentation.dashboard.mobile.paymentstatus.PaymentStatusViewModel

// Recomposes the mandate section (kind 0) or the payment status screen (any other kind).
class ComposeScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * Only 0 selects MandateSection; every other value, negative ones included, selects
     * PaymentStatusScreen.
     */
    private val kind: Int
    /**
     * Its runtime type must match kind, a MelreRoUIModel for 0 or a PaymentStatusViewModel
     * otherwise, or the cast in invoke throws ClassCastException.
     */
    private val screenArgument: Any
    /**
     * Must take one Boolean when kind is 0 and no argument otherwise, to pass the matching cast in
     * invoke.
     */
    private val callback: Function<*>
    private val modifier: Modifier
    private val changed: Int
    private val defaults: Int

    constructor(
        screenArgument: Any,
        callback: Function<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.screenArgument = screenArgument
        this.callback = callback
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 ->
                {
                    // The or 1 sets bit 0 before a_2.o gets the value, so 4 becomes 5 and 5 stays
                    // 5.
                    MandateSection(
                        melreRo = this.screenArgument as MelreRoUIModel,
                        onDailyReadingsMandateChecked = this.callback as (Boolean) -> Unit,
                        modifier = this.modifier,
                        composer = composer,
                        changed = a_2.o(this.changed or 1),
                        flags = this.defaults,
                    )
                }

            else ->
                {
                    PaymentStatusScreen(
                        viewModel =
                            this.screenArgument as PaymentStatusViewModel,
                        onBackPressed = this.callback as () -> Unit,
                        modifier = this.modifier,
                        composer = composer,
                        changed = a_2.o(this.changed or 1),
                        flags = this.defaults,
                    )
                }
        }
    }
}
