package app.crosssell;

import nl.fennotec.app.data.crosssell.RemoteCrossSellContentRepository$observeCrossSellPage$$inlined$map$1;
import nl.fennotec.app.domain.product.ProductType;

public interface CrossSellPageFactory {
    /**
     * Returns a mapped stream of page content for the given product type.
     */
    RemoteCrossSellContentRepository$observeCrossSellPage$$inlined$map$1 observePage(ProductType type);
}
