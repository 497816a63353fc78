package nl.fennotec.app.data.product.storage;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1;

import nl.fennotec.app.domain.product.ProductType;

public interface ProductLocalStorage {
  void clearProduct(ProductType productType);

  /**
   * Emits only non-null products, so observers never get a cleared state.
   */
  FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1 observeProductNotNull(ProductType productType);

  boolean hasProduct(ProductType productType);

  void saveProducts(List products, ProductType productType);
}
