package player.metrics;

import android.media.metrics.PlaybackStateEvent;

/**
 * Creates a new, empty platform PlaybackStateEvent builder on each call.
 */
public final class PlaybackStateEventFactory {
    public static PlaybackStateEvent.Builder createStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
