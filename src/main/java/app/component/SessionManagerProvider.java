/*
 * Supplies a SessionManager through the untyped Provider interface; each get call fetches it from
 * the static SessionManager.getInstance() accessor, not from the PerfComponent.
 */
package app.component;

import androidx.compose.foundation.NullChecks;

import com.google.firebase.perf.session.SessionManager;

import inject.Provider;

public final class SessionManagerProvider implements Provider {

    public final PerfComponent perfComponent;

    public SessionManagerProvider(final PerfComponent perfComponent) {
        this.perfComponent = perfComponent;
    }

    @Override
    public Object get() {

        // Looked up again on every call; nothing is cached in this provider.
        final SessionManager sessionManager = SessionManager.getInstance();
        NullChecks.checkNotNull(sessionManager);
        return sessionManager;
    }
}
