/*
 * Reads the cross-sell offer stored under a fixed key from a Bundle. On Android 13 and later it
 * uses the class-checked getSerializable overload, and before that the untyped one. Both give null
 * when the key is absent.
 */
package nl.fennotec.app.crosssell;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer;

public final class CrossSellOfferArgs {
    public static Serializable readOffer(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable("CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY", CrossSellAddressOffer.class);
        }
        return bundle.getSerializable("CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY");
    }
}
