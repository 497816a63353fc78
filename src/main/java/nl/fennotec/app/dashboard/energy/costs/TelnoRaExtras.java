/*
 * Reads typed serializable values: "is_free_energy" from an intent as a Boolean and "productType"
 * from a bundle as a ProductType, each null when missing.
 */
package nl.fennotec.app.dashboard.energy.costs;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import nl.fennotec.app.domain.product.ProductType;

public final class TelnoRaExtras {
    public static Serializable getIsTelnoRa(Intent intent) {
        return intent.getSerializableExtra("is_free_energy", Boolean.class);
    }

    public static Serializable getProductType(Bundle bundle) {
        return bundle.getSerializable("productType", ProductType.class);
    }
}
