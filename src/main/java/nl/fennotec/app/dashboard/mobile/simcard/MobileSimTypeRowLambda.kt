/*
 * Replays a MobileSimTypeRow call on the captured rowScope with the stored details and modifier.
 * Each time, it passes the stored changed flags with bit 0 set through a_2.o, so 0b100 becomes
 * a_2.o(0b101).
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import domain.SimCardDetails

internal class MobileSimTypeRowLambda(
    private val rowScope: l_2,
    private val simCardDetails: SimCardDetails,
    private val rowModifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        rowScope.MobileSimTypeRow(
            simCardDetails,
            rowModifier,
            composer,
            a_2.o(changed or 1)
        )
    }
}
