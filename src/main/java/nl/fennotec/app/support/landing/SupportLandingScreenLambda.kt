/*
 * Captures everything one SupportLandingBody call needs (the comparison state, four click
 * callbacks and a modifier) and repeats that call whenever it is invoked with a Composer.
 */
package nl.fennotec.app.support.landing

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import state.ComparisonState
import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem

class SupportLandingScreenLambda(
    val state: ComparisonState<sv.SupportLandingUIModel, Unit>,
    val onClickSupport: () -> Unit,
    val onClickContact: () -> Unit,
    val onClickItem: (SupportLandingItem) -> Unit,
    val onClickRetry: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(
        composer: Composer?,
        flags: Int?
    ) {
        // Replays use the captured state and callbacks, never newer ones; flags is ignored.
        SupportLandingBody(state, onClickSupport, onClickContact, onClickItem, onClickRetry, modifier, composer, a_2.o(changed.or(1)), changed1)
    }
}
