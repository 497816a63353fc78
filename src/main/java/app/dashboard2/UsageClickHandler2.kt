/*
 * Holds two click actions that take no arguments, each binding stored data to a callback. One
 * reports a usage model's overviewDate with the ElectricityConsumption type. The other passes a
 * single invoice item to the download callback.
 */
package app.dashboard2

import app.cards.TopicalEnergyUsageUiModel
import app.invoice.list.InvoiceUiModel
import java.time.Instant
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

private class UsageClickHandler2(
    private val usage: TopicalEnergyUsageUiModel,
    private val onUsageClicked: (Instant, EnergyUsageTypeUIModel) -> Unit
): () -> Unit {
    override fun invoke() = onUsageClicked(usage.overviewDate, EnergyUsageTypeUIModel.ElectricityConsumption)
}

private class DownloadClickAction(
    private val onDownloadClick: (InvoiceUiModel) -> Unit,
    private val item: InvoiceUiModel
) : () -> Unit {
    override fun invoke() = onDownloadClick(item)
}
