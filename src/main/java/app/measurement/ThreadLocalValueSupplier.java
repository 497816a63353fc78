/*
 * Supplier whose get() reads one of two static holders, chosen by the kind fixed at construction,
 * and returns the value produced from the held object.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ac_2;
import com.google.android.gms.internal.measurement.u9_2;
import com.google.android.gms.internal.measurement.x9_2;
import com.google.android.gms.internal.measurement.xb_2;

public final class ThreadLocalValueSupplier implements ValueSupplier {
    // Selects which of the two sources get() reads.
    public final int kind;

    public ThreadLocalValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return ((x9_2) u9_2.b.get()).a();
            }
            // Any kind other than 0, negatives included, takes this branch.
            default: {
                return ((ac_2) xb_2.b.get()).b();
            }
        }
    }
}
