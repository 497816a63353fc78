/*
 * Captures the arguments of one StatusSection call so that the call can be replayed as a
 * (Composer, Int) function. invoke forwards each stored value unchanged except changed, whose
 * lowest bit it sets first. It uses the composer passed to invoke rather than one stored at
 * construction.
 */
package nl.fennotec.app.dashboard.energy.melrero

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.melrero.model.MelreRoItemUIModel
import app.melrero.model.MelreRoUIModel
import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoState

class MelreRoScreenContentLambda(
    private val melreRoItemUIModel: MelreRoItemUIModel,
    private val melreRo: MelreRoUIModel,
    private val title: String?,
    private val state: MelreRoState?,
    private val onDailyReadingsMandateChecked: (Boolean) -> Unit,
    private val onMelreRoByDayMonthClicked: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The or 1 turns a stored 0 into 1 and 6 into 7, while odd values stay as they are.
        StatusSection(
            melreRoItemUIModel = melreRoItemUIModel,
            melreRo = melreRo,
            title = title,
            state = state,
            onDailyReadingsMandateChecked = onDailyReadingsMandateChecked,
            onMelreRoByDayMonthClicked = onMelreRoByDayMonthClicked,
            modifier = modifier,
            composer = composer,
            changed = a_2.o(changed or 1),
            flags = defaults,
        )
    }
}
