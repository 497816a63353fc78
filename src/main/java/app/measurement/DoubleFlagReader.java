/*
 * Runnable that resolves the value of DOUBLE_FLAG for the current app id and hands it to another
 * thread through a shared AtomicReference. Everything happens while holding that reference's
 * monitor, and notify() in the finally block wakes one thread waiting on the same reference, even
 * when an exception skips the set().
 */
package app.measurement;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class DoubleFlagReader implements Runnable {
    public final AtomicReference result;
    public final com.google.android.gms.measurement.internal.e_2 service;

    public DoubleFlagReader(com.google.android.gms.measurement.internal.e_2 service, AtomicReference result) {
        this.result = result;
        this.service = service;
    }

    @Override
    public final void run() {
        synchronized(this.result) {
            try {
                AtomicReference atomicReference = this.result;
                com.google.android.gms.measurement.internal.e_2 service = this.service;
                ExperimentFlags config = service.a.g;
                String appId = service.j().getAppId();
                FlagKey flag = FeatureFlags.DOUBLE_FLAG;
                double value;
                // Uses the per-app override when it parses, otherwise the flag's default
                lookup: {
                    // Three cases fall back to the default below: an empty app id, an empty stored
                    // string, or a string that Double.parseDouble rejects, for example "abc".
                    if(!TextUtils.isEmpty(appId)) {
                        String raw = config.provider.getValue(appId, flag.name);
                        if(!TextUtils.isEmpty(raw)) {
                            try {
                                value = (Double) flag.resolve(Double.parseDouble(raw));
                                break lookup;
                            }
                            catch(NumberFormatException ignored) {
                            }
                        }
                    }
                    value = (Double) flag.resolve(null);
                }
                atomicReference.set(value);
            }
            finally {
                // notify() requires the monitor held by the enclosing synchronized block; only one
                // waiting thread is woken.
                this.result.notify();
            }
        }

    }
}
