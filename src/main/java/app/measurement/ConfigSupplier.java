/*
 * Each get() rereads t9_2.b and returns its b() result; nothing is cached here.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.t9_2;

public final class ConfigSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        return ((s9_2) t9_2.b.get()).b();
    }
}
