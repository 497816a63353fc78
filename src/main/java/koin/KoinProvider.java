/*
 * Supplies a KoinApplication: implementers return one from getKoin, and the nested holder's
 * requireKoin fetches the started instance statically and fails if none is present.
 */
package koin;

import com.google.android.gms.internal.measurement.l6_2;

import container.KoinApplication;

public interface KoinProvider {
    final class KoinProviderHolder {
        public static KoinApplication requireKoin() {
            // A null value in l6_2.b makes requireKoin throw IllegalStateException instead of
            // returning null.
            KoinApplication koin = l6_2.b;
            if (koin != null) {
                return koin;
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }

    KoinApplication getKoin();
}
