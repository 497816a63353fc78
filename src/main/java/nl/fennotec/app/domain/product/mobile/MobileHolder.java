/*
 * Holds one MobileRepository in a final field, set once by the constructor.
 */
package nl.fennotec.app.domain.product.mobile;

import repository.MobileRepository;

public final class MobileHolder {
    public final MobileRepository mobileRepository;

    public MobileHolder(MobileRepository mobileRepository) {
        this.mobileRepository = mobileRepository;
    }
}
