/*
 * Holds the cross-sell page factory handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.crosssell;

import app.crosssell.CrossSellPageFactory;

public final class CrossSellConfig {

    public final CrossSellPageFactory api;

    public CrossSellConfig(CrossSellPageFactory crossSellPageFactory) {
        this.api = crossSellPageFactory;
    }
}
