/*
 * Holds the TariffRepository passed to its constructor in a final field that any caller can read
 * as tariffRepository.
 */
package nl.fennotec.app.domain.product.energy.tariffs;

import nl.fennotec.app.domain.product.ObserveProducts;

import repository.TariffRepository;

public final class EnergyTariffHolder {
    public final TariffRepository tariffRepository;

    public EnergyTariffHolder(TariffRepository tariffRepository, ObserveProducts productRepository) {
        this.tariffRepository = tariffRepository;
    }
}
