/*
 * Holds the contract repository handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.product.contract;

import contract.ContractRepository;

public final class ContractSource {

    public final ContractRepository api;

    public ContractSource(ContractRepository contractRepository) {
        this.api = contractRepository;
    }
}
