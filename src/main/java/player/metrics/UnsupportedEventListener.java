/*
 * Listener event that delivers nothing: invoke only casts each listener to AnalyticsListener, so a
 * listener of another type throws ClassCastException.
 */
package player.metrics;

import com.google.android.exoplayer2.Format;

import decoder.DecoderReuseEvaluation;
import player.metrics.AnalyticsListener.EventTime;
import util.ListenerSet;

public final class UnsupportedEventListener implements ListenerSet.Event {

    public UnsupportedEventListener(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
    }

    public static void throwUnsupported(Object listener) {
        throw null;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
