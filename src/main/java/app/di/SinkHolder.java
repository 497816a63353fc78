package app.di;

import app.repository.ServiceRepository;

/**
 * Wraps one ServiceRepository; the final field is set once at construction.
 */
public final class SinkHolder {
    public final ServiceRepository value;

    public SinkHolder(ServiceRepository serviceRepository) {
        this.value = serviceRepository;
    }
}
