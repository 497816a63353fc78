/*
 * Runnable that sends one user property to the connected remote service and then flushes uploads;
 * with no service connected the data is dropped after a warning, with no retry.
 */
package app.measurement;

import common.Preconditions;

public final class UserPropertySetTask implements Runnable {
    public final AppMetadata app;
    public final boolean omitAttribute;
    public final UserAttribute attribute;
    public final AppMeasurementImpl impl;

    public UserPropertySetTask(AppMeasurementImpl impl, AppMetadata app, boolean omitAttribute, UserAttribute attribute) {
        this.app = app;
        this.omitAttribute = omitAttribute;
        this.attribute = attribute;
        this.impl = impl;
    }

    @Override
    public final void run() {
        // Read once into a local so the null check and the call below use the same service
        // reference.
        RemoteServiceInterface service = this.impl.remoteService;
        if(service == null) {
            this.impl.getLogger().warning.log("Discarding data. Failed to set user property");
            return;
        }

        AppMetadata app = this.app;
        Preconditions.checkNotNull(app);
        // When omitAttribute is true, null is sent in place of the stored attribute, while app
        // still goes through.
        this.impl.setUserProperty(service, this.omitAttribute ? null : this.attribute, app);
        this.impl.flushUploads();
    }
    
}
