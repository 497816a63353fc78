/*
 * Captures one SupportLandingContent call (the landing UI model, three click callbacks and a
 * modifier) and repeats it with whichever Composer it is given.
 */
package nl.fennotec.app.support.landing

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sv.SupportLandingUIModel as SupportLanding
import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem

class SupportLandingUiLambda(
    val uiModel: SupportLanding,
    val onClickSupport: () -> Unit,
    val onClickContact: () -> Unit,
    val onClickItem: (SupportLandingItem) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(
        composer: Composer?,
        flags: Int?
    ) {
        // changed has its lowest bit forced on before a_2.o, while changed1 is passed unchanged.
        SupportLandingContent(uiModel, onClickSupport, onClickContact, onClickItem, modifier, composer, a_2.o(changed.or(1)), changed1)
    }
}
