/*
 * Supplies a ProcessState through the untyped Provider interface; the value comes from the static
 * ProcessState.getInstance() accessor, not from the PerfComponent's fields.
 */
package app.component;

import androidx.compose.foundation.NullChecks;

import inject.Provider;
import state.ProcessState;

public final class ProcessStateProvider implements Provider {

    public final PerfComponent perfComponent;

    public ProcessStateProvider(final PerfComponent perfComponent) {
        this.perfComponent = perfComponent;
    }

    @Override
    public Object get() {
        // Looked up on every get call, so the result is whatever the static accessor returns at
        // that moment.
        final ProcessState processState = ProcessState.getInstance();
        NullChecks.checkNotNull(processState);
        return processState;
    }
}
