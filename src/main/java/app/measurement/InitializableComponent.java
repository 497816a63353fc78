/*
 * Adds a one-time initialize step to ComponentBase. Construction increments host.r, and a
 * completed initialize increments host.s.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.h;

public abstract class InitializableComponent
        extends ComponentBase {
    public boolean initialized;

    public InitializableComponent(h host) {
        super(host);
        this.host.r++;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The result of onInitialize is ignored. If it throws, neither host.s nor the initialized
        // flag changes, so initialize may be called again.
        this.onInitialize();
        host.s++;
        this.initialized = true;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
