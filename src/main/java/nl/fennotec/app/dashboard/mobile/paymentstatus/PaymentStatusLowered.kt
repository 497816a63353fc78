/*
 * Adapts the payment status screen to a call form that passes the composer, changed flags and a
 * defaults mask, running the plain PaymentStatusScreen inside LoweredCalls.compose.
 */
package nl.fennotec.app.dashboard.mobile.paymentstatus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.mobile.paymentstatus.PaymentStatusViewModel

/** [PaymentStatusScreen] as its compiled restart lambda calls it; default bit 4 (or a null modifier) leaves the modifier at its default. */
fun PaymentStatusScreen(
    viewModel: PaymentStatusViewModel,
    onBackPressed: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    flags: Int,
) = LoweredCalls.compose(composer) {
    // Example: flags 4, or any value with bit 4 set such as 6, yields the default Modifier even if
    // one was passed. Flags 0 with a non-null modifier passes that modifier on.
    PaymentStatusScreen(viewModel, onBackPressed, if (flags and 4 != 0 || modifier == null) Modifier else modifier)
}
