/*
 * Replays one of two card composables during recomposition, picked by index: 0 redraws
 * TelnoRaCountdownCard and every other value redraws MandateCard. target and action are kept as
 * Any and Function and cast back inside invoke, so index must be paired with a matching model and
 * callback or the cast throws.
 */
package dashboard.energy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import telnora.TelnoRaUiModel
import nl.fennotec.app.dashboard.energy.melrero.MandateCard
import app.melrero.model.MelreRoUIModel

/**
 * Recomposition entry shared by two cards; [index] selects which card is re-invoked.
 */
class TelnoRaBranchContent(
    private val target: Any,
    private val action: Function<*>,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaultFlags: Int,
    private val index: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changedFlags is ignored; both branches instead pass the stored changed mask
     * with its lowest bit set, e.g. 4 becomes 5, through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (index) {
            0 -> {
                val uiModel = target as TelnoRaUiModel
                val onAboutTelnoRaClicked = action as () -> Unit
                TelnoRaCountdownCard(
                    uiModel,
                    onAboutTelnoRaClicked,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaultFlags
                )
            }

            else -> {
                val melreRo = target as MelreRoUIModel
                val onDailyReadingsMandateChecked = action as (Boolean) -> Unit
                MandateCard(
                    melreRo,
                    onDailyReadingsMandateChecked,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaultFlags
                )
            }
        }
    }
}
