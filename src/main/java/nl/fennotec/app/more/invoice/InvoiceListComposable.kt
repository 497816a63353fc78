/*
 * Captures every argument of one InvoiceList call, including the list, mode, enabled state,
 * download callback and flags, so the call can be rerun with a given composer.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.invoice.list.InvoiceUiModel

internal class InvoiceListComposable(
    private val modifier: Modifier,
    private val items: List<InvoiceUiModel>,
    private val mode: Int,
    private val enabled: Boolean,
    private val onDownloadClick: (InvoiceUiModel) -> Unit,
    private val changeFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        InvoiceList(
            modifier = modifier,
            items = items,
            mode = mode,
            enabled = enabled,
            onDownloadClick = onDownloadClick,
            composer = composer,
            changed = updateChangedFlags(flags = changeFlags or 0x0000_0001),
            default = defaultFlags,
        )
    }
}
