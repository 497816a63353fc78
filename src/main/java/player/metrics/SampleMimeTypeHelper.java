package player.metrics;

import android.media.metrics.TrackChangeEvent;

/**
 * Static wrapper that passes a sample MIME type to a platform TrackChangeEvent builder.
 */
public final class SampleMimeTypeHelper {
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setSampleMimeType(value);
    }
}
