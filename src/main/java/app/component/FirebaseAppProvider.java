/*
 * Supplies the FirebaseApp held by a PerfComponent through the untyped Provider interface, so code
 * that asks for a Provider can get that shared instance.
 */
package app.component;

import androidx.compose.foundation.NullChecks;

import core.FirebaseApp;
import inject.Provider;

public final class FirebaseAppProvider implements Provider {

    public final PerfComponent perfComponent;

    public FirebaseAppProvider(final PerfComponent perfComponent) {
        this.perfComponent = perfComponent;
    }

    @Override
    public Object get() {
        // The component field is final and no copy is made, so each call hands out the same
        // instance.
        final FirebaseApp firebaseApp = perfComponent.firebaseApp;
        NullChecks.checkNotNull(firebaseApp);
        return firebaseApp;
    }
}
