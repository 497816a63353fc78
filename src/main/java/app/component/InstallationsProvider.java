/*
 * Supplies the Installations instance held by a PerfComponent through the untyped Provider
 * interface, so code that asks for a Provider can get that shared instance.
 */
package app.component;

import androidx.compose.foundation.NullChecks;

import inject.Provider;
import installations.Installations;

public final class InstallationsProvider implements Provider {

    public final PerfComponent perfComponent;

    public InstallationsProvider(final PerfComponent perfComponent) {
        this.perfComponent = perfComponent;
    }

    @Override
    public Object get() {

        // The component field is final and no copy is made, so each call hands out the same
        // instance.
        final Installations installations = perfComponent.installations;
        NullChecks.checkNotNull(installations);
        return installations;
    }
}
