package nl.fennotec.app.presentation.more.information;

import nl.fennotec.app.domain.product.ProductType;

/**
 * Actions that the information screen can ask its host to perform.
 */
public interface InformationView {
    void close();

    void showDetails();

    void showProduct(ProductType productType);

    /** The product's information, as the navigation's lambdas ask for it. */
    default void showProductInformation(ProductType productType) {
        showProduct(productType);
    }
}
