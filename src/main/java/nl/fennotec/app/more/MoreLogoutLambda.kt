/*
 * Re-invokes LogoutItem with the stored click handler, setting bit 1 of the stored changed value;
 * the incoming p2 is ignored.
 */
package nl.fennotec.app.more

import androidx.compose.runtime.Composer

class MoreLogoutLambda(
    private val changed: Int,
    private val onLogoutClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        LogoutItem(onLogoutClick, composer, androidx.compose.foundation.a_2.o(changed or 1))
    }
}
