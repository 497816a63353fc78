/*
 * What the product screen can do: close, show a product, or show its name.
 */
package nl.fennotec.app.presentation.more.product;

import nl.fennotec.app.domain.product.ProductType;

public interface ProductView {
    void close();

    void showProduct(ProductType productType);

    void showProductName(String str);
}
