/*
 * Static wrapper that sets the language region on a platform TrackChangeEvent builder.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeLanguageHelper {
    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String value) {
        builder.setLanguageRegion(value);
    }
}
