package player.metrics;

import android.media.metrics.TrackChangeEvent;

/**
 * Static wrapper that sets the video frame rate on a platform TrackChangeEvent builder.
 */
public final class VideoFrameRateHelper {
    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float value) {
        builder.setVideoFrameRate(value);
    }
}
