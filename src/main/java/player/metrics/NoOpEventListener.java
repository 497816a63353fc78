/*
 * Listener event that delivers nothing beyond casting the listener. It also acts as a loader
 * callback that releases the loadable when its load is canceled.
 */
package player.metrics;

import loader.Loader;
import player.metrics.AnalyticsListener.EventTime;
import source.LoadEventInfo;
import util.ListenerSet;

public final class NoOpEventListener implements ListenerSet.Event, Loader.Callback {

    public NoOpEventListener(EventTime eventTime, LoadEventInfo loadEventInfo) {
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public void onLoadCanceled(Loader.Loadable loadable, Loader loader) {
        loadable.release();
    }
}
