/*
 * Runnable that fetches user properties for an app from the connected remote service and delivers
 * them as a Bundle to a callback. With no service connected it logs a warning; a RemoteException
 * is caught and logged; on success the uploads are flushed. The finally block means the callback
 * is reached on every path, including early return and a failed null check.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import common.Preconditions;

public final class UserPropertiesFetchTask implements Runnable {

    public final String appId;
    public final String name;
    public final AppMetadata app;
    public final boolean flag;
    public final com.google.android.gms.internal.measurement.t1_2 callback;
    public final AppMeasurementImpl impl;

    @Override
    public final void run() {
        AppMetadata app = this.app;
        String appId = this.appId;
        com.google.android.gms.internal.measurement.t1_2 callback = this.callback;
        AppMeasurementImpl impl = this.impl;
        Bundle bundle = new Bundle();
        try {
            // Read once into a local, so a later change to impl.remoteService cannot affect this
            // call after the null check.
            RemoteServiceInterface service = impl.remoteService;
            if(service == null) {
                impl.getLogger().warning.logArgs(appId, this.name, "Failed to get user properties; not connected to service");
                return;
            }
            // Checked only once a service is present; if it throws, the finally block still hands
            // the empty bundle to the callback before the exception propagates.
            Preconditions.checkNotNull(app);
            bundle = BundleConverter.toBundle(service.getUserProperties(appId, this.name, this.flag, app));
            // Runs only after a successful fetch, never after the early return or a
            // RemoteException.
            impl.flushUploads();
        }
        catch(RemoteException remoteException) {
            impl.getLogger().warning.logArgs(appId, remoteException, "Failed to get user properties; remote exception");
        }
        finally {
            // The callback always receives a bundle, empty when fetching failed
            impl.getAppHelper().finish(callback, bundle);
        }
    }

	public UserPropertiesFetchTask(
		final AppMeasurementImpl impl,
		final String appId,
		final String name,
		final AppMetadata app,
		final boolean flag,
		final com.google.android.gms.internal.measurement.t1_2 callback
	) {
		this.appId = appId;
		this.name = name;
		this.app = app;
		this.flag = flag;
		this.callback = callback;
		this.impl = impl;
	}
    
}
