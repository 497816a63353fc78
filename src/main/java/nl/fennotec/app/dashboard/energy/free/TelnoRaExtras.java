/*
 * Reads the has_production_key extra from an intent. It uses the typed lookup on Android 13 and
 * later and the untyped lookup on older versions, and either returns null when the extra is
 * absent.
 */
package nl.fennotec.app.dashboard.energy.free;

import android.content.Intent;
import android.os.Build;

import java.io.Serializable;

public final class TelnoRaExtras {
    public static Serializable getHasProductionKey(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getSerializableExtra("has_production_key", Boolean.class);
        }
        return intent.getSerializableExtra("has_production_key");
    }
}
