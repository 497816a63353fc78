/*
 * Listener event that passes only its LoadEventInfo to each listener's onLoadError. The event
 * time, load data, error and cancel flag given to the constructor aren't kept.
 */
package player.metrics;

import java.io.IOException;

import player.metrics.AnalyticsListener.EventTime;
import source.LoadEventInfo;
import source.MediaLoadData;
import util.ListenerSet;

public final class LoadErrorForwarder implements ListenerSet.Event {

    public final LoadEventInfo loadEventInfo;

    public LoadErrorForwarder(EventTime eventTime, MediaLoadData mediaLoadData, LoadEventInfo loadEventInfo, IOException error, boolean wasCanceled) {
        this.loadEventInfo = loadEventInfo;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onLoadError(loadEventInfo);
    }
}
