/*
 * Supplies an int on each get call, read fresh from the l9_2 held by i9_2.b.
 */
package nl.fennotec.app.generic.compose.extension;

import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.l9_2;

import java.util.List;

import measurement.MeasurementDefaults;
import app.measurement.ValueSupplier;

public final class IntFlagProvider implements ValueSupplier {
    @Override
    public final Object get() {
        List list = MeasurementDefaults.values;
        // The value from J() is narrowed with an int cast and boxed.
        return Integer.valueOf((int) ((l9_2) i9_2.b.get()).J());
    }
}
