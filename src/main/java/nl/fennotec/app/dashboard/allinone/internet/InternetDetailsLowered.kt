/*
 * Adapts calls that carry a composer, a changed-flag word and a default mask to the internet
 * details composables of the same names, each run through LoweredCalls.compose with the given
 * composer. In every adapter the modifier falls back to Modifier when its mask bit is set or it is
 * null, and the changed flags are not read.
 */
package nl.fennotec.app.dashboard.allinone.internet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

/**
 * [InternetDetailsCardSection] as the compiled (lowered) code calls it: with the composer, changed
 * flags and a default mask (bit 32: modifier at its default).
 */
internal fun InternetDetailsCardSection(
    card: AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard,
    onBackPressed: () -> Unit,
    onImproveInternetClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onChangeInternetSettingsClicked: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is the sixth argument, index 5, so its bit is 1 shl 5, which is 32.
    // InternetDetailsContent drops onBackPressed, which moves the modifier to index 4 and its bit
    // to 16.
    InternetDetailsCardSection(
        card, onBackPressed, onImproveInternetClicked, onSupportClicked, onChangeInternetSettingsClicked,
        if (defaults and 32 != 0 || modifier == null) Modifier else modifier,
    )
}

/** [InternetDetailsContent] as the compiled (lowered) code calls it (bit 16: modifier at its default). */
internal fun InternetDetailsContent(
    card: AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard,
    onImproveInternetClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onChangeInternetSettingsClicked: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    InternetDetailsContent(
        card, onImproveInternetClicked, onSupportClicked, onChangeInternetSettingsClicked,
        if (defaults and 16 != 0 || modifier == null) Modifier else modifier,
    )
}

/**
 * [InternetDetailsIconButton] as its compiled restart lambda calls it: flags first and the callback
 * last (bit 2 of [defaults], or a null modifier: modifier at its default).
 */
internal fun InternetDetailsIconButton(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    onClick: () -> Unit,
) = LoweredCalls.compose(composer) {
    // The arguments are reordered for the call: the callback goes first and the modifier second,
    // at index 1, hence bit 2. Example: defaults of 2 passes Modifier even when a modifier is
    // supplied.
    InternetDetailsIconButton(onClick, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
}

/** [InternetDetailsSupportButtons] as its compiled restart lambda calls it (bit 4, or a null modifier: modifier at its default). */
internal fun InternetDetailsSupportButtons(
    onImproveInternetClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier follows the two callbacks at index 2, so bit 4 marks it as defaulted.
    InternetDetailsSupportButtons(onImproveInternetClicked, onSupportClicked, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
}
