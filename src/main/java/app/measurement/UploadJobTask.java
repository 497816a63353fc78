/*
 * Runnable that ends an upload job: it logs a verbose message, then casts the service's host to
 * JobServiceBridge and passes it the stored JobParameters through finishJob.
 */
package app.measurement;

import android.app.job.JobParameters;

public final class UploadJobTask implements Runnable {
    public final ServiceLogger serviceLogger;
    public final UploadJobService service;
    public final JobParameters parameters;

    public UploadJobTask(UploadJobService service, ServiceLogger serviceLogger, JobParameters parameters) {
        this.service = service;
        this.serviceLogger = serviceLogger;
        this.parameters = parameters;
    }

    @Override
    public final void run() {
        UploadJobService service = this.service;
        this.serviceLogger.verbose.log("AppMeasurementJobService processed last upload request.");
        ((JobServiceBridge)service.host).finishJob(this.parameters);
    }
    
}
