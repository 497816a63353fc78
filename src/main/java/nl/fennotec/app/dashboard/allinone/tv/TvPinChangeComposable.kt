/*
 * Captures the pin, the number, the change-pin callback, the modifier and both flag words, so that
 * invoking it composes PinAndNumberCards again with those same values.
 */
package nl.fennotec.app.dashboard.allinone.tv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts PinAndNumberCards with the arguments it was first composed with.
class TvPinChangeComposable(
    val pin: String,
    val number: String,
    val onClickChangePin: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Pin and number are passed as stored, so a rerun shows the values from the first composition,
     * not newer ones. The low flag bit is set to force the run.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) = PinAndNumberCards(
        pin = pin,
        number = number,
        onClickChangePin = onClickChangePin,
        modifier = modifier,
        composer = composer,
        changedFlags = updateChangedFlags(changedFlags or 1),
        defaultFlags = defaultFlags,
    )
}
