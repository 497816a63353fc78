/*
 * Reads the renewal-costs offer from an intent's "OFFER_KEY" extra, using the class-checked lookup
 * on Android 13 (TIRAMISU) and later and the older untyped lookup before that; either returns null
 * when the extra is absent.
 */
package nl.fennotec.app.renewal.costs;

import android.content.Intent;
import android.os.Build;

import java.io.Serializable;

import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg;

public final class RenewalCostsIntents {
    public static Serializable getOffer(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getSerializableExtra("OFFER_KEY", RenewalCostsOfferArg.class);
        }
        return intent.getSerializableExtra("OFFER_KEY");
    }
}
