/*
 * Keeps both install flags in a PreferenceStore under two fixed keys. One key is named for the
 * freshly-installed state; the other is a version string literal that acts as the marker for the
 * current version.
 */
package install;

import app.cache.entry.PreferenceStore;

public final class PreferencesInstallState implements InstallState {
    public final PreferenceStore preferences;

    public PreferencesInstallState(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setFreshlyInstalled(boolean isFreshlyInstalled) {
        // The flag is boxed into a Boolean, the type writeBoolean takes here.
        Boolean bool = isFreshlyInstalled;
        preferences.writeBoolean("APP_BEING_FRESHLY_INSTALLED", bool);
    }

    @Override
    public boolean isCurrentVersionInstalled() {
        return preferences.readBoolean("1.33.0");
    }

    /**
     * Only ever writes TRUE to the version key; nothing in this class clears it.
     */
    @Override
    public void markCurrentVersionInstalled() {
        preferences.writeBoolean("1.33.0", Boolean.TRUE);
    }

    @Override
    public boolean isFreshlyInstalled() {
        return preferences.readBoolean("APP_BEING_FRESHLY_INSTALLED");
    }
}
