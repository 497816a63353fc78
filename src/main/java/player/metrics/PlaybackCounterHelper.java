package player.metrics;

import android.media.metrics.PlaybackMetrics;

/**
 * Static wrapper that sets the audio underrun count on a PlaybackMetrics builder.
 */
public final class PlaybackCounterHelper {
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }
}
