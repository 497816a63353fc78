package app.budget;

import energydata.EnergyProductSource;

/**
 * Holds one product source and cannot be changed after construction.
 */
public final class ProductHolder {
    public final EnergyProductSource product;
    
    public ProductHolder(EnergyProductSource product) {
        this.product = product;
    }

    /**
     * Remembers that the sweater campaign pop-up was shown.
     */
    public final void invoke() {
        product.setSweaterCampaignShown();
    }
}
