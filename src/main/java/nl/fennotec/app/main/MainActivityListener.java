package nl.fennotec.app.main;

import events.EventSource;

/**
 * EventSource listener that keeps a reference to the MainActivity it was built for.
 */
public final class MainActivityListener implements EventSource.Listener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
