/*
 * Value holder for the product type the dashboard opens with. Two instances are equal when their
 * product types are the same reference, and the hash is taken from that type.
 */
package nl.fennotec.app.presentation.dashboard;

import nl.fennotec.app.domain.product.ProductType;

public final class DashboardArgs {
    public final ProductType productType;

    public DashboardArgs(ProductType productType) {
        this.productType = productType;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof DashboardArgs)) {
            return false;
        }
        DashboardArgs other = (DashboardArgs) that;
        if (productType != other.productType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null product type hashes to 0, which agrees with equals, since two null types compare
        // equal.
        return (productType == null) ? 0 : productType.hashCode();
    }

    @Override
    public final String toString() {
        return "DashboardArgs(productType=" + this.productType + ')';
    }
}
