/*
 * Wraps one ProductSelectionIntent as an argument value, with equality, hashing and a text form
 * all based on that intent.
 */
package product;

import nl.fennotec.app.presentation.more.productionselection.model.ProductSelectionIntent;

public final class ProductSelectionArgs {
    public ProductSelectionArgs(ProductSelectionIntent intent) {
        this.intent = intent;

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductSelectionArgs)) {
            return false;
        }
        ProductSelectionArgs other = (ProductSelectionArgs) o;
        // Intents are compared by identity; hashCode calls intent.hashCode, so a null intent
        // throws NullPointerException there.
        return this.intent == other.intent;
    }

    @Override
    public final int hashCode() {
        return this.intent.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductSelectionArgs(intent=" + this.intent + ")";
    }

    public final ProductSelectionIntent intent;
}
