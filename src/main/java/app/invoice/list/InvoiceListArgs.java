/*
 * Holds one ProductType as an immutable argument, and two holders compare equal when they hold
 * that same value.
 */
package app.invoice.list;

import nl.fennotec.app.domain.product.ProductType;

public final class InvoiceListArgs {
    public final ProductType productType;

    public InvoiceListArgs(ProductType productType) {
        this.productType = productType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InvoiceListArgs)) {
            return false;
        }
        InvoiceListArgs other = (InvoiceListArgs) o;
        // This compares references, so two holders are equal only when they share the same
        // ProductType instance.
        return productType == other.productType;
    }

    @Override
    public final int hashCode() {
        // This needs a non-null productType, because a null one makes the call throw
        // NullPointerException.
        return productType.hashCode();
    }

    @Override
    public final String toString() {
        return "InvoiceListArgs(productType=" + productType + ")";
    }
}
