package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer

object EnergyInsightCardContent : Function3<l_2, Composer, Int, Unit> {
    // Empty card content; only skips the group when nothing changed
    override fun invoke(scope: l_2, composer: Composer, changed: Int) {
        // 0x51 masks the change bits; a result of 16 means no parameter changed, so skipping is
        // allowed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
