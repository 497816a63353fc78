/*
 * Adapts an item and its click handler into a three-argument content block that draws
 * SupportItemRow for that item; the scope and the incoming flags are never read.
 */
package nl.fennotec.app.support.landing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem

class AnimatedVisibilityLambda(
    val onClick: (SupportLandingItem) -> Unit,
    val item: SupportLandingItem,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        it: AnimatedVisibilityScope,
        composer: Composer?,
        flags: Int
    ) {
        SupportItemRow(item, onClick, null, composer, 0, 4)
    }
}
