/*
 * Holds the arguments of one ExpandToggle call so the same call can run again with a given
 * composer. It always uses the stored flags, not the changed value it receives.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class InvoiceActionButtonComposable(
    private val changeFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The stored change flags get their lowest bit set and pass through updateChangedFlags
        // first.
        ExpandToggle(
            changed = updateChangedFlags(flags = changeFlags or 0x0000_0001),
            default = defaultFlags,
            composer = composer,
            modifier = modifier,
            onClick = onClick,
            enabled = enabled,
        )
    }
}
