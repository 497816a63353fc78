/*
 * Reads the product type passed in an intent under the PRODUCT_TYPE key.
 */
package nl.fennotec.app.more.contract;

import android.content.Intent;

import java.io.Serializable;

import nl.fennotec.app.domain.product.ProductType;

public final class ProductTypeIntentReader {
    public static ProductType readProductType(Intent intent) {
        // Returns null when the extra is absent.
        return intent.getSerializableExtra("PRODUCT_TYPE", ProductType.class);
    }
}
