package nl.fennotec.app.dashboard.energy.costs

import android.os.Bundle
import nl.fennotec.app.domain.product.ProductType

/**
 * The product type kept under "productType" in these arguments (the typed lookup of Android 13 and
 * newer, as [TelnoRaExtras.getProductType] reads it), or null when there is none.
 */
fun Bundle.getProductType(): ProductType? = TelnoRaExtras.getProductType(this) as? ProductType
