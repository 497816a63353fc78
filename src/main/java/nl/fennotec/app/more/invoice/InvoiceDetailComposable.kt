/*
 * Captures the arguments of one InvoiceItem call so it can run again with any composer. The
 * changed value passed to invoke is ignored in favour of the stored flags.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.invoice.list.InvoiceUiModel

internal class InvoiceDetailComposable(
    private val modifier: Modifier,
    private val invoice: InvoiceUiModel,
    private val onDownloadClick: () -> Unit,
    private val enabled: Boolean,
    private val changeFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        InvoiceItem(
            modifier = modifier,
            invoice = invoice,
            onDownloadClick = onDownloadClick,
            enabled = enabled,
            composer = composer,
            changed = updateChangedFlags(flags = changeFlags or 0x0000_0001),
            default = defaultFlags,
        )
    }
}
