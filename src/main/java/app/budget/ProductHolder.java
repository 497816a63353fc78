package app.budget;

import products.EnergyProductSource;

/**
 * Holds one product source and cannot be changed after construction.
 */
public final class ProductHolder {
    public final EnergyProductSource product;
    
    public ProductHolder(EnergyProductSource product) {
        this.product = product;
    }
}
