/*
 * Immutable value holding two flags: the notification permission result and whether it is still
 * loading. Equality, hashing and the text form are built from both fields, while getEnabled
 * exposes only the granted flag.
 */
package app.tornevel;

public final class NotificationSettingsState {
    public final boolean notificationPermissionGranted;
    public final boolean notificationPermissionIsLoading;

    public NotificationSettingsState(boolean notificationPermissionGranted, boolean notificationPermissionIsLoading) {
        this.notificationPermissionGranted = notificationPermissionGranted;
        this.notificationPermissionIsLoading = notificationPermissionIsLoading;
    }

    /** Whether notifications are on, under the name the settings view model reads it by. */
    public final boolean getEnabled() {
        return this.notificationPermissionGranted;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSettingsState)) {
            return false;
        }
        else {
            NotificationSettingsState other = (NotificationSettingsState) obj;
            if (this.notificationPermissionGranted != other.notificationPermissionGranted) {
                return false;
            }
            return this.notificationPermissionIsLoading == other.notificationPermissionIsLoading;
        }
    }

    /**
     * Computes 31 times the first flag's hash plus the second's; Boolean.hashCode gives 1231 for
     * true and 1237 for false, so granted true and loading false give 1231*31 + 1237 = 39398.
     */
    public final int hashCode() {
        int i = Boolean.hashCode(this.notificationPermissionGranted) * 31;
        return Boolean.hashCode(this.notificationPermissionIsLoading) + i;
    }

    /**
     * The printed label is NotificationSettingsUIModel, not the class name, so log output shows
     * that label.
     */
    public final String toString() {
        return "NotificationSettingsUIModel(notificationPermissionGranted=" + this.notificationPermissionGranted + ", notificationPermissionIsLoading=" + this.notificationPermissionIsLoading + ")";
    }
}
