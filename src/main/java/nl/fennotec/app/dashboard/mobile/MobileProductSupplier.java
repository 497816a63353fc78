/*
 * invoke takes no arguments and returns the result of p9.a_2.p called with ProductType.Mobile.
 */
package nl.fennotec.app.dashboard.mobile;

import nl.fennotec.app.domain.product.ProductType;

public final class MobileProductSupplier implements oi.a_2 {

    @Override
    public final Object invoke() {
        return p9.a_2.p(ProductType.Mobile);
    }
}
