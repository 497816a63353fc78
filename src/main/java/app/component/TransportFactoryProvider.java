/*
 * Supplies the component's Publisher of TransportFactory through the untyped Provider interface.
 */
package app.component;

import androidx.compose.foundation.NullChecks;

import inject.Provider;
import publish.Publisher;
import transport.TransportFactory;

public final class TransportFactoryProvider implements Provider {

    public final PerfComponent perfComponent;

    public TransportFactoryProvider(final PerfComponent perfComponent) {
        this.perfComponent = perfComponent;
    }

    @Override
    public Object get() {
        // The publisher itself is returned, not a TransportFactory, so callers receive the wrapper
        // and must resolve the factory from it.
        final Publisher<TransportFactory> transportFactory = perfComponent.transportFactory;
        NullChecks.checkNotNull(transportFactory);
        return transportFactory;
    }
}
