/*
 * Listener event that hands its stored DecoderCounters to each listener's onEvent. The event time
 * given to the constructor isn't kept.
 */
package player.metrics;

import decoder.DecoderCounters;
import player.metrics.AnalyticsListener.EventTime;
import util.ListenerSet;

public final class EventForwarder implements ListenerSet.Event {

    public final DecoderCounters event;

    public EventForwarder(EventTime eventTime, DecoderCounters event) {
        this.event = event;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onEvent(event);
    }
}
