/*
 * Holds every argument for EditIbanContent and renders it with those arguments each time it is
 * invoked with a composer.
 */
package nl.fennotec.app.more.iban

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class EditIbanScreenLambda(
    private val enabled: Boolean,
    private val onFieldsChanged: (String, String) -> Unit,
    private val onSaveClicked: (String, String) -> Unit,
    private val replicaIbanLabel: Boolean,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        EditIbanContent(
            enabled,
            onFieldsChanged,
            onSaveClicked,
            replicaIbanLabel,
            modifier,
            composer,
            updateChangedFlags(changedBits or 1),
            flags
        )
    }
}
