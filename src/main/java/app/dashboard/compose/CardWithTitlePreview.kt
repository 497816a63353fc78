/*
 * Preview slot for the card with title, holding nothing but a change-bit check.
 */
package app.dashboard.compose

import lowered.*

object CardWithTitlePreview : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        p1 as androidx.compose.foundation.layout.l_2
        val composer = p2 as androidx.compose.runtime.i_2
        val changed = (p3 as Number).toInt()
        // composer.w() runs only when changed masked with 81 equals 16 and composer.t() holds.
        if (changed and 81 == 16) {
            if (composer.t()) {
                composer.w()
            }
        }
    }
}
