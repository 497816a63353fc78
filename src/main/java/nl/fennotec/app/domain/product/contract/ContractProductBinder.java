/*
 * Holds a contract repository together with the product observer it is paired with. Both are
 * handed to the constructor and kept in public final fields.
 */
package nl.fennotec.app.domain.product.contract;

import contract.ContractRepository;
import nl.fennotec.app.domain.product.ObserveProducts;

public final class ContractProductBinder {

    public final ContractRepository api;

    public final ObserveProducts productSelector;

    public ContractProductBinder(ContractRepository contractRepository, ObserveProducts observeProducts) {
        this.api = contractRepository;
        this.productSelector = observeProducts;
    }
}
