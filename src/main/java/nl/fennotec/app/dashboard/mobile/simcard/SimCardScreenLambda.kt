/*
 * Replays a SimCardContent call with the captured callbacks, details and modifier whenever it is
 * invoked as a (Composer, Int) function.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cu.SimCardDetailsUiModel

internal class SimCardScreenLambda(
    private val onMaskToggleClicked: () -> Unit,
    private val onActivateNewSimCardClicked: () -> Unit,
    private val onRequestNewSimCardClicked: () -> Unit,
    private val onRequestNewPhoneNumberClicked: () -> Unit,
    private val simCardDetails: SimCardDetailsUiModel,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Only changed is altered, with its lowest bit set before a_2.o, so 0b1000 becomes
        // a_2.o(0b1001); changedFlags is passed through as stored.
        SimCardContent(
            onMaskToggleClicked,
            onActivateNewSimCardClicked,
            onRequestNewSimCardClicked,
            onRequestNewPhoneNumberClicked,
            simCardDetails,
            modifier,
            composer,
            a_2.o(changed or 1),
            changedFlags
        )
    }
}
