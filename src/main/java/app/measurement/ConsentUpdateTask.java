/*
 * Runnable that forwards a stored Boolean, which may be null, to the service's B method, always
 * with true as the second argument.
 */
package app.measurement;

public final class ConsentUpdateTask implements Runnable {

    public final Boolean value;
    public final com.google.android.gms.measurement.internal.e_2 service;

    @Override
    public final void run() {
        this.service.B(this.value, true);
    }


	public ConsentUpdateTask(final com.google.android.gms.measurement.internal.e_2 service, final Boolean value) {
		this.value = value;
		this.service = service;
	}
}
