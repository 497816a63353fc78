/*
 * Runs either the internet details screen or the agreement sheet as a (Composer, Int) function.
 * kind picks the target, and first and second are cast to that target's parameter types.
 */
package nl.fennotec.app.dashboard.allinone.internet

import agreement.AgreementSheetContent
import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.internet.InternetDetailsViewModel

class InternetDetailsScreenWrapper(
    val first: Any,
    val second: Any,
    val modifier: Modifier,
    val changed: Int,
    val changedOther: Int,
    val kind: Int,
) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Kind 0 needs an InternetDetailsActivityHolder and an InternetDetailsViewModel. Any other
        // kind needs two () -> Unit callbacks, or the casts throw.
        when (kind) {
            0 -> InternetDetailsScreen(
                (first as InternetDetailsActivityHolder), (second as InternetDetailsViewModel),
                modifier, p1, a_2.o(changed or 1),
                changedOther
            )

            else -> AgreementSheetContent(
                (first as () -> Unit), (second as () -> Unit),
                modifier, p1, a_2.o(changed or 1),
                changedOther
            )
        }
    }
}
