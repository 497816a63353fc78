/*
 * Supplies a RemoteConfigManager through the untyped Provider interface; each get call fetches it
 * from the static RemoteConfigManager.getInstance() accessor, not from the PerfComponent.
 */
package app.component;

import androidx.compose.foundation.NullChecks;

import com.google.firebase.perf.config.RemoteConfigManager;

import inject.Provider;

public final class RemoteConfigManagerProvider implements Provider {


    public final PerfComponent perfComponent;

    public RemoteConfigManagerProvider(final PerfComponent perfComponent) {
        this.perfComponent = perfComponent;
    }

    @Override
    public Object get() {
        // Looked up again on every call; nothing is cached in this provider.
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        NullChecks.checkNotNull(remoteConfigManager);
        return remoteConfigManager;
    }
}
