package player.metrics;

import android.media.metrics.TrackChangeEvent;

/**
 * Sets a TrackChangeEvent builder's track state to the fixed value 1.
 */
public final class TrackStateHelper {
    public static void setTrackState(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
