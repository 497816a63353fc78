/*
 * Holds an extra credit bundle as an immutable price and id pair, with equality and hashing over
 * both fields.
 */
package app.credit;

public final class ExtraCreditBundle {

    public final double price;
    public final int id;

    public ExtraCreditBundle(double price, int id) {
        this.id = id;
        this.price = price;
    }

    /** The credit the bundle adds: its price, as the extra credit screen shows it. */
    public final double getAmount() {
        return this.price;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraCreditBundle)) {
            return false;
        }
        ExtraCreditBundle extraCreditBundle = (ExtraCreditBundle) obj;
        if (this.id != extraCreditBundle.id) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode, so equal objects always hash alike.
        return Double.compare(this.price, extraCreditBundle.price) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: price 0.0 and id 2 give 0 + 2 * 31 = 62.
        return Double.hashCode(this.price) + Integer.hashCode(this.id) * 31;
    }

    @Override
    public final String toString() {
        return "MobileExtraCreditBundle(id=" + this.id + ", price=" + this.price + ")";
    }
}
