/*
 * Keeps a RenewalRepository in a public final field assigned only by the constructor.
 */
package nl.fennotec.app.domain.renewal;

import renewaldata.RenewalRepository;

public final class RenewalDataHolder {
    public final RenewalRepository renewalRepository;

    public RenewalDataHolder(RenewalRepository renewalRepository) {
        this.renewalRepository = renewalRepository;
    }
}
