/*
 * Runnable that applies default consent from a Bundle only when the service reports no Google app
 * id; otherwise it only logs that developer consent is used and leaves the bundle unused.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentDefaultTask implements Runnable {
	public final com.google.android.gms.measurement.internal.e_2 service;
    public final long timestamp;
	public final Bundle params;

	public ConsentDefaultTask(final com.google.android.gms.measurement.internal.e_2 service, final Bundle params, final long timestamp) {
		this.service = service;
		this.params = params;
        this.timestamp = timestamp;
	}

    @Override
    public final void run() {
        if(TextUtils.isEmpty(this.service.j().getGoogleAppId())) {
            // The params, the 0 and the timestamp fixed at construction are passed straight
            // through to v.
            this.service.v(this.params, 0, this.timestamp);
        }
        else {
            this.service.g().info.log("Using developer consent only; google app id found");
        }
    }

}
