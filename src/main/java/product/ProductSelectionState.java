/*
 * Immutable set of three visibility flags, for the energy, mobile and all-in-one buttons, with
 * value equality over all three. The isEnergySelected, isMobileSelected and isAllInOneSelected
 * accessors return the same three flags under other names. toString labels its text
 * ProductSelectionUIModel rather than the class name.
 */
package product;

import androidx.compose.animation.i0_2;
import androidx.compose.ui.graphics.vector.g_2;

public final class ProductSelectionState {
    public ProductSelectionState(boolean showEnergyButton, boolean showMobileButton, boolean showAllInOneButton) {
        this.showEnergyButton = showEnergyButton;
        this.showMobileButton = showMobileButton;
        this.showAllInOneButton = showAllInOneButton;

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductSelectionState)) {
            return false;
        }
        ProductSelectionState other = (ProductSelectionState) o;
        if (this.showEnergyButton != other.showEnergyButton) {
            return false;
        }
        if (this.showMobileButton != other.showMobileButton) {
            return false;
        }
        return this.showAllInOneButton == other.showAllInOneButton;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so an energy flag of true
        // starts at 1231*31 = 38161. i0_2.a then receives the mobile flag, that value and 31, and
        // the all-in-one hash is added last.
        int result = Boolean.hashCode(this.showEnergyButton) * 31;
        int withMobile = i0_2.a(this.showMobileButton, result, 31);
        return Boolean.hashCode(this.showAllInOneButton) + withMobile;
    }

    @Override
    public final String toString() {
        // g_2.c receives the builder filled so far, the last flag and the closing parenthesis.
        return g_2.c(new StringBuilder("ProductSelectionUIModel(showEnergyButton=").append(this.showEnergyButton)
                .append(", showMobileButton=").append(this.showMobileButton).append(", showAllInOneButton="),
                this.showAllInOneButton, ")");
    }

    // The names the selection screen reads the flags by.
    public final boolean isEnergySelected() {
        // Returns the showEnergyButton field itself; the show and is-selected names refer to one
        // value.
        return showEnergyButton;
    }

    public final boolean isMobileSelected() {
        return showMobileButton;
    }

    public final boolean isAllInOneSelected() {
        return showAllInOneButton;
    }

    public final boolean showEnergyButton;
    public final boolean showMobileButton;
    public final boolean showAllInOneButton;
}
