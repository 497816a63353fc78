package nl.fennotec.app.data.product.storage;

import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

import nl.fennotec.app.domain.product.ProductType;
import nl.fennotec.app.domain.product.model.ProductIdentifier;

public interface ProductStorage {
  /**
   * Watches the stored product for one product type.
   */
  FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 observeProduct(ProductType productType);

  void saveProductIdentifier(ProductType productType, ProductIdentifier productIdentifier);
}
