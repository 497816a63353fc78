/*
 * Immutable snapshot of two mandate states, each a granted flag plus a loading flag, together with
 * an energy proposition type that may be null. Updates go through copy$default, which builds a new
 * instance field by field from a bit mask. equals and hashCode cover all five fields, so two
 * snapshots match only when every flag and the proposition type agree.
 */
package app.tornevel;

import androidx.compose.animation.i0_2;

import nl.fennotec.app.domain.product.model.EnergyProduct;

public final class SettingsPermissionsUiModel {
    public final boolean dailyReadingsMandateGranted;
    public final boolean dailyReadingsMandateIsLoading;
    public final boolean allocationMandateGranted;
    public final boolean allocationMandateIsLoading;
    public final EnergyProduct.PropositionType propositionType;

    public SettingsPermissionsUiModel(boolean dailyReadingsMandateGranted, boolean dailyReadingsMandateIsLoading, boolean allocationMandateGranted, boolean allocationMandateIsLoading, EnergyProduct.PropositionType propositionType) {
        this.dailyReadingsMandateGranted = dailyReadingsMandateGranted;
        this.dailyReadingsMandateIsLoading = dailyReadingsMandateIsLoading;
        this.allocationMandateGranted = allocationMandateGranted;
        this.allocationMandateIsLoading = allocationMandateIsLoading;
        this.propositionType = propositionType;
    }

    /**
     * Each set mask bit keeps the model's value instead of the argument: 1 daily readings granted,
     * 2 daily readings loading, 4 allocation granted, 8 allocation loading, 16 proposition type.
     * There is no proposition argument, so leaving bit 16 clear sets it to null. Example: mask 17
     * keeps the daily readings granted flag and the proposition type, and takes the other three
     * flags from the arguments.
     */
    public static SettingsPermissionsUiModel copy$default(SettingsPermissionsUiModel model, boolean dailyReadingsGranted, boolean dailyReadingsLoading, boolean allocationGranted, boolean allocationLoading, int mask) {
        boolean keepPropositionType = true;
        boolean newDailyReadingsGranted = (mask & 1) != 0 ? model.dailyReadingsMandateGranted : dailyReadingsGranted;
        boolean newDailyReadingsLoading = (mask & 2) != 0 ? model.dailyReadingsMandateIsLoading : dailyReadingsLoading;
        boolean newAllocationGranted = (mask & 4) != 0 ? model.allocationMandateGranted : allocationGranted;
        boolean newAllocationLoading = (mask & 8) != 0 ? model.allocationMandateIsLoading : allocationLoading;
        if ((mask & 16) == 0) {
            keepPropositionType = false;
        }
        EnergyProduct.PropositionType type = null;
        if (keepPropositionType) {
            type = model.propositionType;
        }
        return new SettingsPermissionsUiModel(newDailyReadingsGranted, newDailyReadingsLoading, newAllocationGranted, newAllocationLoading, type);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsPermissionsUiModel)) {
            return false;
        }
        SettingsPermissionsUiModel settingsPermissionsUiModel = (SettingsPermissionsUiModel) obj;
        // The proposition type is compared by reference, so two nulls match.
        return this.dailyReadingsMandateGranted == settingsPermissionsUiModel.dailyReadingsMandateGranted && this.dailyReadingsMandateIsLoading == settingsPermissionsUiModel.dailyReadingsMandateIsLoading && this.allocationMandateGranted == settingsPermissionsUiModel.allocationMandateGranted && this.allocationMandateIsLoading == settingsPermissionsUiModel.allocationMandateIsLoading && this.propositionType == settingsPermissionsUiModel.propositionType;
    }

    public final int hashCode() {
        // Passes each boolean in field order, the running value and 31 to i0_2.a, starting from 31
        // times the hash of the first flag.
        int partial = i0_2.a(this.allocationMandateGranted, i0_2.a(this.dailyReadingsMandateIsLoading, Boolean.hashCode(this.dailyReadingsMandateGranted) * 31, 31), 31);
        int hash = i0_2.a(this.allocationMandateIsLoading, partial, 31);
        EnergyProduct.PropositionType type = this.propositionType;
        // A null proposition type adds 0.
        return hash + (type == null ? 0 : type.hashCode());
    }

    public final String toString() {
        return "SettingsPermissionsUIModel(dailyReadingsMandateGranted=" + this.dailyReadingsMandateGranted + ", dailyReadingsMandateIsLoading=" + this.dailyReadingsMandateIsLoading + ", allocationMandateGranted=" + this.allocationMandateGranted + ", allocationMandateIsLoading=" + this.allocationMandateIsLoading + ", propositionType=" + this.propositionType + ")";
    }
}
