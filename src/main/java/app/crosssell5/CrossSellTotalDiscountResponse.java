/*
 * Holds a Gson-mapped response with one double taken from the JSON key totalDiscount, and gives it
 * value-based equality and a readable string form.
 */
package app.crosssell5;

import com.google.gson.annotations.SerializedName;

public final class CrossSellTotalDiscountResponse {
    /**
     * No setter exists, so only deserialization writes this field, and it stays 0.0 when the key
     * is absent.
     */
    @SerializedName("totalDiscount")
    private double totalDiscount;

    public final double getTotalDiscount() {
        return totalDiscount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CrossSellTotalDiscountResponse)) {
            return false;
        }
        CrossSellTotalDiscountResponse other = (CrossSellTotalDiscountResponse) o;
        // Double.compare counts NaN as equal to NaN and 0.0 as unlike -0.0, which keeps equals
        // consistent with Double.hashCode.
        return Double.compare(totalDiscount, other.totalDiscount) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(totalDiscount);
    }

    @Override
    public final String toString() {
        return "CrossSellTotalDiscountResponse(totalDiscount=" + totalDiscount + ")";
    }
}
