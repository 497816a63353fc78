package nl.fennotec.app.data.product.storage;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import nl.fennotec.app.domain.product.ProductType;
import nl.fennotec.app.domain.product.model.ProductIdentifier;

public interface ProductStorage {
  /**
   * Watches the stored product for one product type.
   */
  Flow<ProductIdentifier> observeProduct(ProductType productType);

  void saveProductIdentifier(ProductType productType, ProductIdentifier productIdentifier);

  /**
   * Takes the identifiers of the customer's current products of one type, so the stored product
   * stays one of them.
   */
  void saveProductIdentifierList(ProductType productType, List<ProductIdentifier> productIdentifiers);
}
