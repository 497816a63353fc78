/*
 * Wraps one RenewalRepository, fixed at construction and exposed as renewalRepository.
 */
package nl.fennotec.app.domain.renewal;

import renewaldata.RenewalRepository;

public final class RenewalHolder {
    public final RenewalRepository renewalRepository;

    public RenewalHolder(RenewalRepository renewalRepository) {
        this.renewalRepository = renewalRepository;
    }
}
