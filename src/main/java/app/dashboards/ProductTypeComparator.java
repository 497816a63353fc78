/*
 * Orders pairs of a ProductType and a dashboard item for sorting. A pair whose item is Hidden
 * comes first when the other pair's item is not. Otherwise the product types decide through three
 * fixed pairings, each giving -1: Energy before Mobile, Mobile before AllInOne, and Energy before
 * AllInOne.
 */
package app.dashboards;

import java.util.Comparator;

import kotlin.Pair;

import nl.fennotec.app.domain.product.ProductType;

public final class ProductTypeComparator implements Comparator {
    public final int compare(Object object, Object object2) {
        Pair pair = (Pair) object;
        Pair pair2 = (Pair) object2;
        if ((pair.getSecond() instanceof DashboardsUiModel.DashboardItem.Hidden) && !(pair2.getSecond() instanceof DashboardsUiModel.DashboardItem.Hidden)) {
            return -1;
        }
        ProductType type1 = (ProductType) pair.getFirst();
        ProductType type2 = (ProductType) pair2.getFirst();
        ProductType energy = ProductType.Energy;
        if (type1 == energy && type2 == ProductType.Mobile) {
            return -1;
        }
        if (type1 == ProductType.Mobile && type2 == ProductType.AllInOne) {
            return -1;
        }
        // Reached only after the earlier pairings failed, so every pair except Energy with
        // AllInOne returns 1; Mobile against Energy, for example, gives 1.
        if (type1 != energy || type2 != ProductType.AllInOne) {
            return 1;
        }
        return -1;
    }
}
