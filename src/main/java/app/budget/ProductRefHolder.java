package app.budget;

import energydata.EnergyProductSource;

/**
 * Holds a reference to one product source and cannot be changed after construction.
 */
public final class ProductRefHolder {
    public final EnergyProductSource productRef;
    
    public ProductRefHolder(EnergyProductSource productRef) {
        this.productRef = productRef;
    }

    /**
     * Whether the sweater campaign pop-up was shown already.
     */
    public final boolean invoke() {
        return productRef.isSweaterCampaignShown();
    }
}
