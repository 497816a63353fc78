/*
 * Holds the arguments of one AnimatedSkipButton call, so that the call can be made again with a
 * fresh Composer. Unlike the other replay classes, this one passes the flags and the Composer
 * first, followed by the modifier, the callback and the visibility flag.
 */
package nl.fennotec.app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class SkipButtonLambda(
    // MARK: Start Arguments
    private val `$changed`: Int,
    private val `$default`: Int,
    private val modifier: Modifier,
    private val onSkipClicked: () -> Unit,
    private val onskipvisible: Boolean,
    // MARK: End Arguments
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        AnimatedSkipButton(
            updateChangedFlags(`$changed` or 0b1),
            `$default`,
            p1,
            modifier,
            onSkipClicked,
            onskipvisible,
        )
    }
}
