package nl.fennotec.app.dashboard.energy.free;

import android.content.Intent;

import java.io.Serializable;

public final class TelnoRaExtras {
    public static Serializable getHasProductionKey(Intent intent) {
        // Reads the extra as a Boolean; returns null when the key is absent.
        return intent.getSerializableExtra("has_production_key", Boolean.class);
    }
}
