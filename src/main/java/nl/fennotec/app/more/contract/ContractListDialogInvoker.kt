/*
 * Shows a full-size dialog, titled with the contract list page header string, that holds a single
 * product type button.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.ProductType

@Composable
private fun ContractProductTypePickDialog(
    productType: ProductType,
    onCloseClick: () -> Unit,
) {
    val dialogSize = montageKitDialogSize(DialogSize.Full)
    // The button takes the content width the dialog passes in. The dialog's close action and the
    // button's click both call onCloseClick, so tapping the button also closes the dialog.
    MontageDialog(
        title = strings("contract_list_page_header"),
        onClose = onCloseClick,
        onCloseContentDescription = null,
        size = dialogSize,
        modifier = Modifier,
    ) { dialogWidth ->
        ContractProductTypeButton(
            productType = productType,
            onClick = onCloseClick,
            modifier = Modifier.width(dialogWidth),
        )
    }
}
