/*
 * Reads the product type stored under EDIT_IBAN_PRODUCT_TYPE_KEY, choosing the
 * getSerializableExtra overload by Android version.
 */
package nl.fennotec.app.more.iban;

import android.content.Intent;
import android.os.Build;

import java.io.Serializable;

import nl.fennotec.app.domain.product.ProductType;

public final class IbanProductTypeReader {
    public static Serializable readEditIbanProductType(Intent intent) {
        // The class-typed overload exists only from API 33 (Tiramisu); earlier versions take the
        // untyped branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getSerializableExtra("EDIT_IBAN_PRODUCT_TYPE_KEY", ProductType.class);
        }
        // Returns null when the extra is absent.
        return intent.getSerializableExtra("EDIT_IBAN_PRODUCT_TYPE_KEY");
    }
}
