/*
 * Finishes a SessionManager's current event. It records the event with false and the stored
 * timestamp, clears currentEvent, then hands a ServiceCallTask built with null to the service
 * client on the worker thread.
 */
package app.measurement;

public final class SessionEndTask
        implements Runnable {
    public final EventRecord event;
    public final SessionManager manager;
    public final long timestamp;

    public SessionEndTask(SessionManager sessionManager, EventRecord eventRecord, long timestamp) {
        this.event = eventRecord;
        this.timestamp = timestamp;
        this.manager = sessionManager;
    }

    @Override
    public final void run() {
        EventRecord eventRecord = this.event;
        long timestamp = this.timestamp;
        SessionManager sessionManager = this.manager;
        // recordEvent runs before currentEvent is cleared, and the service call is queued only
        // after both steps.
        sessionManager.recordEvent(eventRecord, false, timestamp);
        sessionManager.currentEvent = null;
        ServiceClient client = sessionManager.getServiceClient();
        client.checkOnWorkerThread();
        client.ensureInitialized();
        client.runOrQueue(new ServiceCallTask(client, null));
    }
}
