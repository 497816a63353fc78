package player.metrics;

import android.media.metrics.PlaybackMetrics;

/**
 * Static wrapper that sets the dropped video frame count on a platform PlaybackMetrics builder.
 */
public final class VideoFramesDroppedHelper {
    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }
}
