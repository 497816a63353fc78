/*
 * Keeps lists of products per product type: saving, clearing, checking presence and observing them
 * as a Flow of lists.
 */
package nl.fennotec.app.data.product.storage;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import nl.fennotec.app.domain.product.ProductType;
import nl.fennotec.app.domain.product.model.Product;

public interface ProductLocalStorage {
  void clearProduct(ProductType productType);

  Flow<List<Product>> observeProductNotNull(ProductType productType);

  boolean hasProduct(ProductType productType);

  void saveProducts(List<Product> products, ProductType productType);
}
