/*
 * Static wrappers: one sets the width on a TrackChangeEvent builder, the other returns the
 * top-right rounded corner of window insets, which may be null.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class InsetsWidthHelper {
    public static void setWidth(TrackChangeEvent.Builder builder, int value) {
        builder.setWidth(value);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
}
