/*
 * Adapts the SIM card toolbar and content composables to calls that add a composer, changed flags
 * and, for the content, a defaults mask. Each wrapper runs the plain composable inside
 * LoweredCalls.compose, and the changed flags are never read.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls

/** [SimCardToolbar] as the compiled (lowered) code calls it: with the composer and changed flags. */
internal fun SimCardToolbar(onCloseClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    LoweredCalls.compose(composer) { SimCardToolbar(onCloseClick) }

/** [SimCardContent] as its compiled restart lambda calls it; default bit 32 leaves the modifier at its default. */
internal fun SimCardContent(
    onMaskToggleClicked: () -> Unit,
    onActivateNewSimCardClicked: () -> Unit,
    onRequestNewSimCardClicked: () -> Unit,
    onRequestNewPhoneNumberClicked: () -> Unit,
    simCardDetails: cu.SimCardDetailsUiModel,
    modifier: androidx.compose.ui.Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The four click handlers and the details pass through unchanged; only the modifier depends on
    // the mask. For example, defaults 32 gives Modifier, while defaults 0 keeps a non-null
    // modifier.
    SimCardContent(
        onMaskToggleClicked,
        onActivateNewSimCardClicked,
        onRequestNewSimCardClicked,
        onRequestNewPhoneNumberClicked,
        simCardDetails,
        if (defaults and 32 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
    )
}
