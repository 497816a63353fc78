/*
 * Static wrapper that sets the codec name on a platform TrackChangeEvent builder.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;

public final class CodecNameHelper {
    public static void setCodecName(TrackChangeEvent.Builder builder, String value) {
        builder.setCodecName(value);
    }
}
