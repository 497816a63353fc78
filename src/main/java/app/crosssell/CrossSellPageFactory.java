/*
 * Contract for getting a flow of cross-sell pages for one product type.
 */
package app.crosssell;

import app.crosssell2.CrossSellPage;
import kotlinx.coroutines.flow.Flow;
import nl.fennotec.app.domain.product.ProductType;

public interface CrossSellPageFactory {
    Flow<CrossSellPage> observePage(ProductType type);
}
