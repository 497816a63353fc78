/*
 * Keeps the arguments of one ReceiversCard call, meaning the receivers state, the append and
 * remove callbacks, the modifier and both flag words, so that invoking it with a Composer composes
 * ReceiversCard again with them.
 */
package nl.fennotec.app.dashboard.allinone.tv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tvdetails.TvDetailsUIModel as TvDetailsUiModel

// Restarts ReceiversCard with the arguments it was first composed with.
class TvAppendRemoveComposable(
    val state: TvDetailsUiModel.ReceiversCardState,
    val onAppendClick: () -> Unit,
    val onRemoveClick: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored. ORing 1 into changedFlags sets the lowest bit, which Compose
     * reads as a forced run, and updateChangedFlags then adjusts the flags for this call.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) = ReceiversCard(
        state = state,
        onAppendClick = onAppendClick,
        onRemoveClick = onRemoveClick,
        modifier = modifier,
        composer = composer,
        changedFlags = updateChangedFlags(changedFlags or 1),
        defaultFlags = defaultFlags,
    )
}
