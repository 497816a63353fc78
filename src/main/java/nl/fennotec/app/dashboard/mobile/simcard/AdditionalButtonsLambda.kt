/*
 * Captures the arguments of an AdditionalButtonsSection call so it can be replayed on the stored
 * columnScope as a (Composer, Int) function, using the stored changed value rather than the Int
 * given to invoke.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import domain.SimCardDetails

internal class AdditionalButtonsLambda(
    private val columnScope: l_2,
    private val onRequestNewSimCardClicked: () -> Unit,
    private val onRequestNewPhoneNumberClicked: () -> Unit,
    private val simCardDetails: SimCardDetails,
    private val onActivateNewSimCardClicked: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The lowest bit is set before a_2.o is applied, so a stored changed of 0b110 is passed as
        // a_2.o(0b111).
        columnScope.AdditionalButtonsSection(
            onRequestNewSimCardClicked,
            onRequestNewPhoneNumberClicked,
            simCardDetails,
            onActivateNewSimCardClicked,
            composer,
            a_2.o(changed or 1)
        )
    }
}
