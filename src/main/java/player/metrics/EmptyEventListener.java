/*
 * Listener event that delivers nothing: invoke only casts each listener to AnalyticsListener and
 * calls getClass.
 */
package player.metrics;

import player.metrics.AnalyticsListener.EventTime;
import util.ListenerSet;

public final class EmptyEventListener implements ListenerSet.Event {

    public EmptyEventListener(int numVideoTracks, EventTime eventTime, boolean adaptive) {
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
