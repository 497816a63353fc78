/*
 * Immutable value holding a bundle's limit, unlimited flag, usage, days until expiration and
 * MobileBundleType, with equality, hashing and a text form built over all five fields. equals
 * checks the primitive fields in declaration order and compares type by reference, so two details
 * match only when they hold the same type object.
 */
package mobile2;

import androidx.compose.animation.core.o0_2;
import androidx.compose.animation.i0_2;
import androidx.compose.animation.z_2;

import nl.fennotec.app.domain.product.mobile.model.bundle.MobileBundleType;

public final class MobileBundleDetails {
    public MobileBundleDetails(long limit, boolean isUnlimited, long usage, int daysUntilExpiration, MobileBundleType type) {
        this.limit = limit;
        this.isUnlimited = isUnlimited;
        this.usage = usage;
        this.daysUntilExpiration = daysUntilExpiration;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MobileBundleDetails)) {
            return false;
        }
        MobileBundleDetails other = (MobileBundleDetails) o;
        if (this.limit != other.limit) {
            return false;
        }
        if (this.isUnlimited != other.isUnlimited) {
            return false;
        }
        if (this.usage != other.usage) {
            return false;
        }
        if (this.daysUntilExpiration != other.daysUntilExpiration) {
            return false;
        }
        return this.type == other.type;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from limit's hash times 31, then gives i0_2.a, z_2.a and o0_2.a in turn
        // the next field, the running value and 31. Type's hash is added last, so a null type
        // throws NullPointerException here.
        int result = Long.hashCode(this.limit) * 31;
        int withUnlimited = i0_2.a(this.isUnlimited, result, 31);
        int withUsage = z_2.a(this.usage, withUnlimited, 31);
        int withDays = o0_2.a(this.daysUntilExpiration, withUsage, 31);
        return this.type.hashCode() + withDays;
    }

    @Override
    public final String toString() {
        return "MobileBundleDetails(limit=" + this.limit + ", isUnlimited=" + this.isUnlimited + ", usage=" + this.usage
                + ", daysUntilExpiration=" + this.daysUntilExpiration + ", type=" + this.type + ")";
    }

    public final long limit;
    public final boolean isUnlimited;
    public final long usage;
    public final int daysUntilExpiration;
    public final MobileBundleType type;
}
