/*
 * Handles a lost service connection on the worker thread by clearing the client's binder and
 * connecting again.
 */
package app.measurement;

import android.content.ComponentName;

public final class ServiceDisconnectTask
        implements Runnable {
    public final ComponentName componentName;
    public final ServiceConnection connection;

    public ServiceDisconnectTask(ServiceConnection connection, ComponentName componentName) {
        this.componentName = componentName;
        this.connection = connection;
    }

    @Override
    public final void run() {
        ServiceClient client = this.connection.client;
        client.checkOnWorkerThread();
        // Acts only when a binder is set, so a repeated disconnect logs and reconnects just once.
        // The binder is cleared before connectToService runs.
        if (client.service != null) {
            client.service = null;
            client.getLog().debug.logValue("Disconnected from device MeasurementService", this.componentName);
            client.checkOnWorkerThread();
            client.connectToService();
        }
    }
}
