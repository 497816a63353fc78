/*
 * Static wrapper that sets the DRM type on a platform PlaybackMetrics builder.
 */
package player.metrics;

import android.media.metrics.PlaybackMetrics;

public final class DrmTypeHelper {
    public static void setDrmType(PlaybackMetrics.Builder builder, int value) {
        builder.setDrmType(value);
    }
}
