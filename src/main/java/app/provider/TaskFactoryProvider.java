/*
 * Builds a TaskFactory from values supplied by injected providers. The constructor only stores the
 * providers, so nothing is resolved until get is called. Each call then asks every provider for a
 * fresh value and constructs a new TaskFactory; no result is cached between calls.
 */
package app.provider;

import components.ComponentRegistrar;
import executor.ExecutorProvider;
import inject.Provider;
import installations.Installations;

import java.util.concurrent.Executor;

import data.ConfigSource;
import data.EventSource;
import data.ResponseSource;
import data.SessionSource;
import data.TransportSource;
import data.TransportSourceFactory;

public final class TaskFactoryProvider implements ComponentRegistrar {

    /**
     * Field names do not match their value types: contextProvider yields a ConfigSource,
     * configProvider an EventSource, eventProvider a ResponseSource, sessionProvider a
     * TransportSource and transportProvider a SessionSource. Match by type when wiring these.
     */
    public final Provider<ConfigSource> contextProvider;
    public final Provider<EventSource> configProvider;
    public final Provider<ResponseSource> eventProvider;
    public final Provider<Installations> installationsProvider;
    public final Provider<TransportSource> sessionProvider;
    public final Provider<SessionSource> transportProvider;
    public final Provider<Executor> executorProvider;

    /**
     * sessionProvider and executorProvider arrive as TransportSourceFactory and ExecutorProvider
     * and are stored as the Provider types of their fields.
     */
    public TaskFactoryProvider(final Provider<ConfigSource> contextProvider, final Provider<EventSource> configProvider,
                               final Provider<ResponseSource> eventProvider, final Provider<Installations> installationsProvider,
                               final TransportSourceFactory sessionProvider, final Provider<SessionSource> transportProvider,
                               final ExecutorProvider executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.eventProvider = eventProvider;
        this.installationsProvider = installationsProvider;
        this.sessionProvider = sessionProvider;
        this.transportProvider = transportProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        // The providers are called one by one in field order, so a failing provider stops the
        // build before later providers run.
        final ConfigSource configSource = contextProvider.get();
        final EventSource eventSource = configProvider.get();
        final ResponseSource responseSource = eventProvider.get();
        final Installations installations = installationsProvider.get();
        final TransportSource transportSource = sessionProvider.get();
        final SessionSource sessionSource = transportProvider.get();
        final Executor executor = executorProvider.get();
        // Arguments follow the TaskFactory constructor's order: config source, installations, the
        // value from sessionProvider, the value from transportProvider, then the executor.
        return new TaskFactory(configSource, installations, transportSource, sessionSource, executor);
    }
}
