package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.more.invoice.model.MonthCostUiModel

// Re-runs InvoiceDetailRow with the captured arguments when its scope recomposes.
fun monthCostContent(modifier: Modifier, monthCost: MonthCostUiModel, index: Int, changed: Int, default: Int): (androidx.compose.runtime.Composer, kotlin.Int) -> Unit = { composer: Composer, _: kotlin.Int -> InvoiceDetailRow(modifier, monthCost, index, composer, androidx.compose.foundation.a_2.o(changed or 1), default) }
