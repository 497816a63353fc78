/*
 * Listener event that delivers nothing: invoke only casts each listener to AnalyticsListener, so a
 * listener of another type throws.
 */
package player.metrics;

import player.metrics.AnalyticsListener.EventTime;
import util.ListenerSet;

public final class DeferredEventListener implements ListenerSet.Event {

    public DeferredEventListener(EventTime eventTime, com.google.android.exoplayer2.j1_2 previousPositionInfo, int reason) {
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
