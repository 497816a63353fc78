package app.campaign

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier

// The campaign popup as its compiled restart lambda calls it, with the composer, the changed flags
// and the default bits (bit n set: parameter n takes its default).

/** [CampaignPopup] with the caller's composer; bit 4 of [default]: modifier at its default. */
fun CampaignPopup(
    onPositiveClicked: () -> Unit,
    onNegativeClicked: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { CampaignPopup(onPositiveClicked, onNegativeClicked, if (default and 4 != 0) Modifier else modifier) }
