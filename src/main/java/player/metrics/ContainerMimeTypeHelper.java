/*
 * Static wrapper that passes a container MIME type to a platform TrackChangeEvent builder.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;

public final class ContainerMimeTypeHelper {
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setContainerMimeType(value);
    }
}
