/*
 * Fetches a Bundle through the owner on the current thread, builds fresh app metadata, and queues
 * a RemoteBundleCall on the service that carries both plus the shared result reference for the
 * caller to read.
 */
package app.measurement;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleRetrievalTask implements Runnable {
    public final com.google.android.gms.measurement.internal.e_2 owner;
    public final AtomicReference resultRef;

    public BundleRetrievalTask(com.google.android.gms.measurement.internal.e_2 owner, AtomicReference resultRef) {
        this.owner = owner;
        this.resultRef = resultRef;
    }

    @Override
    public final void run() {
        com.google.android.gms.measurement.internal.e_2 owner = this.owner;
        Bundle bundle = owner.f().o.a();
        AppMeasurementImpl impl = owner.o();
        // Both checks run before getAppMetadata and runOnService, so the call is queued only after
        // they return.
        impl.checkPreconditions();
        impl.checkReady();
        AppMetadata appMetadata = impl.getAppMetadata(false);
        impl.runOnService(new RemoteBundleCall(impl, this.resultRef, appMetadata, bundle));
    }
}
