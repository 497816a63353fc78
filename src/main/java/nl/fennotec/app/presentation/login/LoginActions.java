/*
 * Callbacks for the login flow: going on, going back, closing, and selecting, detailing or
 * explaining a ProductType.
 */
package nl.fennotec.app.presentation.login;

import nl.fennotec.app.domain.product.ProductType;

public interface LoginActions {

	void onContinue();

	void onBackClicked();

	void onClose();

	void selectProduct(ProductType product);

	void onProductDetails(ProductType product);

	void onProductInfo(ProductType product);

}
