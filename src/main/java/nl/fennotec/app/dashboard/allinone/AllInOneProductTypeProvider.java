/*
 * No-argument function: each call returns the result of p9.a_2.p applied to ProductType.AllInOne.
 */
package nl.fennotec.app.dashboard.allinone;

import kotlin.jvm.functions.Function0;

import nl.fennotec.app.domain.product.ProductType;

public final class AllInOneProductTypeProvider implements Function0 {
    public AllInOneProductTypeProvider() {
    }

    @Override // Function0
    public final Object invoke() {
        int stable = AllInOneDashboardFragment.$stable;
        return p9.a_2.p(ProductType.AllInOne);
    }
}
