/*
 * Renders EditIbanModal with the stored back callback, passing changedBits with its lowest bit
 * set, through updateChangedFlags, as its flags.
 */
package nl.fennotec.app.more.iban

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ScreenComposableLambda(private val changedBits: Int, private val onBackPressed: () -> Unit) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        EditIbanModal(onBackPressed, composer, updateChangedFlags(changedBits or 1))
    }
}
