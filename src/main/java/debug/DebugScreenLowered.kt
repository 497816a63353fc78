package debug

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.debug.DebugActivity

/** [DebugActivity.ScreenContent] as its compiled restart lambda calls it; default bit 1 leaves the modifier at its default. */
internal fun DebugActivity.ScreenContent(
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { if (default and 1 != 0) ScreenContent() else ScreenContent(modifier) }
