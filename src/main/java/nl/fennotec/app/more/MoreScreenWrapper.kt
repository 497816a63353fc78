/*
 * Replays a MoreContent call with its stored click handlers, feature toggles and modifier. changed
 * is passed with bit 1 set, defaultBits is passed as stored, and the incoming p2 is ignored.
 */
package nl.fennotec.app.more

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.generic.FeatureToggles

class MoreScreenWrapper(
    private val onMoreItemClick: (MoreItem) -> Unit,
    private val onLogoutClick: () -> Unit,
    private val featureFlags: FeatureToggles,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        MoreContent(
            onMoreItemClick,
            onLogoutClick,
            featureFlags,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            defaultBits
        )
    }
}
