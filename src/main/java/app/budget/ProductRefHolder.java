package app.budget;

import products.EnergyProductSource;

/**
 * Holds a reference to one product source and cannot be changed after construction.
 */
public final class ProductRefHolder {
    public final EnergyProductSource productRef;
    
    public ProductRefHolder(EnergyProductSource productRef) {
        this.productRef = productRef;
    }
}
