/*
 * Keeps a recording card state with its click callback, plus modifier and flags, so that each
 * invocation re-composes RecordingCard from those stored values.
 */
package nl.fennotec.app.dashboard.allinone.tv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tvdetails.TvDetailsUIModel as TvDetailsUiModel

// Restarts RecordingCard with the arguments it was first composed with.
class TvStateClickComposable(
    val state: TvDetailsUiModel.RecordingCardState,
    val onClick: (TvDetailsUiModel.RecordingCardState) -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The callback receives a RecordingCardState, and RecordingCard supplies that state. The
     * lowest changed bit is set before updateChangedFlags, which marks this rerun as forced.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) = RecordingCard(
        state = state,
        onClick = onClick,
        modifier = modifier,
        composer = composer,
        changedFlags = updateChangedFlags(changedFlags or 1),
        defaultFlags = defaultFlags,
    )
}
