/*
 * Runnable that, on the worker thread, hands a property query to the ServiceClient reached through
 * owner.a. It checks the thread, makes sure the client is initialized, then passes runOrQueue a
 * PropertyQuery carrying the caller's AtomicReference, the origin, the name and a new request
 * info.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.measurement.internal.e_2;

public final class PropertyQueryTask
        implements Runnable {
    public final e_2 owner;
    public final String origin;
    public final AtomicReference resultHolder;
    public final String name;

    public PropertyQueryTask(e_2 owner, AtomicReference resultHolder, String origin, String name) {
        this.resultHolder = resultHolder;
        this.origin = origin;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServiceClient client = this.owner.a.getServiceClient();
        AtomicReference resultHolder = this.resultHolder;
        String origin = this.origin;
        String name = this.name;
        client.checkOnWorkerThread();
        // Initialization comes before the request info is built; the request info is created with
        // false for this query.
        client.ensureInitialized();
        client.runOrQueue(new PropertyQuery(client, resultHolder, origin, name, client.createRequestInfo(false)));
    }
}
