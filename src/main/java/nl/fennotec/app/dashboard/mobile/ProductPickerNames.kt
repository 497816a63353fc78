package nl.fennotec.app.dashboard.mobile

import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.picker.ProductPickerDialogFragment

/** The picker's product type, as this package's callbacks read it. */
fun ProductPickerDialogFragment.getProductType(): ProductType = productType
