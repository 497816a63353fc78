package nl.fennotec.app.more.iban;

import android.content.Intent;

import java.io.Serializable;

import nl.fennotec.app.domain.product.ProductType;

public final class IbanProductTypeReader {
    /**
     * This returns null when "EDIT_IBAN_PRODUCT_TYPE_KEY" is missing, and the result can only be a
     * ProductType.
     */
    public static Serializable readEditIbanProductType(Intent intent) {
        return intent.getSerializableExtra("EDIT_IBAN_PRODUCT_TYPE_KEY", ProductType.class);
    }
}
