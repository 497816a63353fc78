/*
 * Static wrappers: one sets the bitrate on a TrackChangeEvent builder, the other returns the
 * top-left rounded corner of window insets, which may be null.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class InsetsBitrateHelper {
    public static void setBitrate(TrackChangeEvent.Builder builder, int value) {
        builder.setBitrate(value);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

}
