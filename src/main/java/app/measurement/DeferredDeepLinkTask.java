/*
 * Runnable that tries to fetch a deferred deep link, retrying across runs until a shared flag
 * marks it done. The persisted attempt counter is raised before the limit check, so attempts 0 to
 * 4 schedule a fetch, and on the sixth run the stored count of 5 sets the flag.
 */
package app.measurement;

public final class DeferredDeepLinkTask implements Runnable {

	public final com.google.android.gms.measurement.internal.e_2 service;

	public DeferredDeepLinkTask(final com.google.android.gms.measurement.internal.e_2 service) {
		this.service = service;
	}

	@Override
	public final void run() {
		final com.google.android.gms.measurement.internal.e_2 service = this.service;
		service.i();
		if(service.f().deepLinkRetrieved.get()) {
			service.g().debug.log("Deferred Deep Link already retrieved. Not fetching again.");
			return;
		}
		final long attempts = service.f().deepLinkAttempts.get();
		service.f().deepLinkAttempts.set(attempts + 1L);
		if(attempts >= 5L) {
			service.g().error.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
			// Setting the flag makes every later run stop at the first check, so the error is
			// logged only once.
			service.f().deepLinkRetrieved.set(true);
			return;
		}
		// The scheduled task is created only on first use and then reused, and schedule(0L) asks
		// it to run with no delay.
		if(service.s == null) {
			service.s = new ScheduledTask(service, service.a);
		}
		service.s.schedule(0L);
	}
}
