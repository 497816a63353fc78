/*
 * Runs once a service connection comes up and, holding the connection's lock, clears its
 * connecting flag. When the client is not using the local service, the new binder is stored on the
 * client, activity is recorded and pending tasks are run.
 */
package app.measurement;

import common.Checks;

public final class ServiceConnectedTask
        implements Runnable {
    public final RemoteServiceInterface service;
    public final ServiceConnection connection;

    public ServiceConnectedTask(ServiceConnection connection, RemoteServiceInterface service) {
        this.service = service;
        this.connection = connection;
    }

    @Override
    public final void run() {
        Object lock = this.connection;
        synchronized (lock) {
            this.connection.connecting = false;
            // With the local service in use, the connecting flag is still cleared but the binder
            // is not stored.
            if (!this.connection.client.usesLocalService()) {
                this.connection.client
                        .getLog().verbose.log("Connected to remote service");
                ServiceClient client = this.connection.client;
                RemoteServiceInterface service = this.service;
                client.checkOnWorkerThread();
                Checks.checkNotNull(service);
                // The service is set before runPendingTasks so that the queued tasks find it.
                client.service = service;
                client.onServiceActivity();
                client.runPendingTasks();
                return;
            }
            return;
        }
    }
}
