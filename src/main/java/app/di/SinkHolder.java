/*
 * Wraps one ServiceRepository in a final field that only the constructor assigns.
 */
package app.di;

import services.ServiceRepository;

public final class SinkHolder {
    public final ServiceRepository value;

    public SinkHolder(ServiceRepository serviceRepository) {
        this.value = serviceRepository;
    }
}
