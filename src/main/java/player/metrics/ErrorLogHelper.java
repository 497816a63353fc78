/*
 * Pairs a listener event whose invoke only casts the listener with a static log helper. The helper
 * passes the message plus the prefix joined to the renderer index, so prefix "r" and index 2 give
 * "r2".
 */
package player.metrics;

import player.metrics.AnalyticsListener.EventTime;
import util.ListenerSet;
import util.Log;

public final class ErrorLogHelper implements ListenerSet.Event {

    public ErrorLogHelper(EventTime eventTime, com.google.android.exoplayer2.n_2 error) {
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    public static void logWithPrefix(String prefix, int rendererIndex, String errorMessage) {
        Log.log(errorMessage, prefix + rendererIndex);
    }
}
