/*
 * Static wrapper that sets the track change reason on a platform TrackChangeEvent builder.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeReasonHelper {
    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int value) {
        builder.setTrackChangeReason(value);
    }
}
