package player.metrics;

import android.media.metrics.PlaybackErrorEvent;

/**
 * Creates a new, empty platform PlaybackErrorEvent builder on each call.
 */
public final class PlaybackErrorEventFactory {
    public static PlaybackErrorEvent.Builder createErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
