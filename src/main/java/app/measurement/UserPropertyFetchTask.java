/*
 * Like PropertyQueryTask, but for user properties and with an includeInternal flag. On the worker
 * thread it makes sure the ServiceClient from owner.a is initialized. It then passes runOrQueue a
 * UserPropertyQuery carrying the caller's AtomicReference, the origin, the name, a request info
 * created with false, and the flag.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.measurement.internal.e_2;

public final class UserPropertyFetchTask
        implements Runnable {
    public final e_2 owner;
    public final String origin;
    public final AtomicReference resultHolder;
    public final String name;
    public final boolean includeInternal;

    public UserPropertyFetchTask(e_2 owner, AtomicReference resultHolder, String origin, String name, boolean includeInternal) {
        this.resultHolder = resultHolder;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServiceClient client = this.owner.a.getServiceClient();
        AtomicReference resultHolder = this.resultHolder;
        String origin = this.origin;
        String name = this.name;
        // includeInternal goes in as the last argument, after the request info.
        boolean includeInternal = this.includeInternal;
        client.checkOnWorkerThread();
        client.ensureInitialized();
        client.runOrQueue(new UserPropertyQuery(client, resultHolder, origin, name, client.createRequestInfo(false), includeInternal));
    }
}
