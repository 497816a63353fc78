/*
 * Supplies the component's Publisher of SettingsClient through the untyped Provider interface.
 */
package app.component;

import androidx.compose.foundation.NullChecks;

import inject.Provider;
import publish.Publisher;
import settings.SettingsClient;

public final class SettingsProvider implements Provider {

    public final PerfComponent perfComponent;

    public SettingsProvider(final PerfComponent perfComponent) {
        this.perfComponent = perfComponent;
    }

    @Override
    public Object get() {
        // The publisher itself is returned, not a SettingsClient, so callers receive the wrapper
        // and must resolve the client from it.
        final Publisher<SettingsClient> settingsProvider = perfComponent.settingsProvider;
        NullChecks.checkNotNull(settingsProvider);
        return settingsProvider;
    }
}
