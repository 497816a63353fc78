/*
 * Five no-argument callbacks for requests, a proposition change and closing.
 */
package app.tornevel;

public interface NotificationSettingsCallbacks {
    void onDailyReadingsRequested();

    void onAllocationRequested();

    void onNotificationsRequested();

    void close();

    void onPropositionChanged();
}
