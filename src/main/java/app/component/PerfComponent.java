package app.component;

import core.FirebaseApp;
import installations.Installations;
import publish.Publisher;
import settings.SettingsClient;
import transport.TransportFactory;

/**
 * Holds the values passed to the constructor as they are. It does no null checks; the provider
 * classes in this package check each field only when it is asked for.
 */
public final class PerfComponent {

    /** A {@link FirebaseApp} instance. */
    public final FirebaseApp firebaseApp;

    /** A {@link Publisher} instance which provides {@link SettingsClient}. */
    public final Publisher<SettingsClient> settingsProvider;

    /** A {@link Installations} instance. */
    public final Installations installations;

    /** A {@link Publisher} which provides a {@link TransportFactory} instance. */
    public final Publisher<TransportFactory> transportFactory;

    public PerfComponent(final FirebaseApp firebaseApp, final Installations installations,
                  final Publisher<SettingsClient> settingsProvider,
                  final Publisher<TransportFactory> transportFactory) {
        this.firebaseApp = firebaseApp;
        this.installations = installations;
        this.settingsProvider = settingsProvider;
        this.transportFactory = transportFactory;
    }
}
