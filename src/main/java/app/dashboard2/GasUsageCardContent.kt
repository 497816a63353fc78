/*
 * Calls composer.w() only when changed masked with 81 equals 16 and composer.t() is true, and
 * otherwise does nothing.
 */
package app.dashboard2

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.i_2
import lowered.*

object GasUsageCardContent : (l_2, i_2, Int) -> Unit {

    override fun invoke(scope: l_2, composer: i_2, changed: Int) {
        if ((changed and 81) == 16 && composer.t()) {
            composer.w()
        }
    }
}
