/*
 * Pop-up events for the energy dashboard, four in this file, each nested in the interface as a
 * stateless final class reached through its INSTANCE singleton. Every event has a fixed toString
 * name and a constant hash. Its equals accepts any object of the same class, so even a second
 * instance, such as one made by deserialization, compares equal to the singleton and lands in the
 * same hash bucket.
 */
package nl.fennotec.app.presentation.dashboard.energy;

public interface EnergyPopUpEvent {

    final class ShowAllocationPermissionPopUp implements EnergyPopUpEvent {
        /**
         * Shared instance; the class holds no state, so this single value stands for the event
         * wherever it is compared or emitted.
         */
        public static final ShowAllocationPermissionPopUp INSTANCE = new ShowAllocationPermissionPopUp();

        @Override
        public final String toString() {
            return "ShowAllocationPermissionPopUp";
        }

        @Override
        public final int hashCode() {
            // A constant hash is enough here, because equals treats every instance of this class
            // as the same value.
            return 799738205;
        }

        @Override
        public final boolean equals(Object that) {
            // The identity check is a fast path; the instanceof test below decides for every other
            // argument, and null fails it.
            if (this == that) {
                return true;
            }
            if (!(that instanceof ShowAllocationPermissionPopUp)) {
                return false;
            }
            ShowAllocationPermissionPopUp showAllocationPermissionPopUp = (ShowAllocationPermissionPopUp) that;
            return true;
        }

    }

    final class ShowDailyReadingsMandateGranted implements EnergyPopUpEvent {
        /**
         * Shared instance of a stateless event, used as the value that callers emit and compare.
         */
        public static final ShowDailyReadingsMandateGranted INSTANCE = new ShowDailyReadingsMandateGranted();

        @Override
        public final String toString() {
            return "ShowDailyReadingsMandateGranted";
        }

        @Override
        public final int hashCode() {
            return -1528339341;
        }

        @Override
        public final boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            // Any instance of this class counts as equal, which matches the constant hash above.
            return that instanceof ShowDailyReadingsMandateGranted;
        }

    }

    final class ShowSweaterCampaignPopUp implements EnergyPopUpEvent {
        /**
         * Shared instance; like the other events it carries no data, only its type.
         */
        public static final ShowSweaterCampaignPopUp INSTANCE = new ShowSweaterCampaignPopUp();

        @Override
        public final String toString() {
            return "ShowSweaterCampaignPopUp";
        }

        @Override
        public final int hashCode() {
            return -857058597;
        }

        @Override
        public final boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            return that instanceof ShowSweaterCampaignPopUp;
        }

    }

    /**
     * Shared instance of a stateless event; equality below depends on the class alone.
     */
    final class ShowUpdateMandateFailed implements EnergyPopUpEvent {
        public static final ShowUpdateMandateFailed INSTANCE = new ShowUpdateMandateFailed();

        @Override
        public final String toString() {
            return "ShowUpdateMandateFailed";
        }

        @Override
        public final int hashCode() {
            return 1364364860;
        }

        @Override
        public final boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof ShowUpdateMandateFailed)) {
                return false;
            }
            ShowUpdateMandateFailed updateMandateFailed = (ShowUpdateMandateFailed) that;
            return true;
        }

    }
}
