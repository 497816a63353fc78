/*
 * Runnable that clears the connection's AppMeasurementImpl cache and then notifies it through
 * onCacheCleared, in that order.
 */
package app.measurement;

public final class CacheResetTask implements Runnable {
    public final ServiceConnection owner;

    public CacheResetTask(ServiceConnection serviceConnection) {
        this.owner = serviceConnection;
    }

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurementImpl = this.owner.impl;
        appMeasurementImpl.cached = null;
        appMeasurementImpl.onCacheCleared();
    }
}
