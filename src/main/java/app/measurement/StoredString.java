/*
 * A string preference with lazy caching, stored under a fixed, non-empty key in the
 * PreferenceStore's SharedPreferences.
 */
package app.measurement;

import android.content.SharedPreferences;

import common.Checks;

public final class StoredString {
    public final PreferenceStore storage;
    public final String key;
    public String cachedValue;
    public boolean valueLoaded;

    public StoredString(PreferenceStore storage, String key) {
        this.storage = storage;
        Checks.checkNotEmpty(key);
        this.key = key;
    }

    public final String getValue() {
        // The first read loads and caches the value, including null when the key is absent. Later
        // reads return the cache and do not see changes made through other editors.
        if (!this.valueLoaded) {
            this.valueLoaded = true;
            this.cachedValue = this.storage.getPreferences().getString(this.key, null);
        }
        return this.cachedValue;
    }

    public final void setValue(String value) {
        SharedPreferences.Editor editor = this.storage
                .getPreferences()
                .edit();
        editor.putString(this.key, value);
        // apply writes to disk asynchronously, and the cache is updated right away. valueLoaded is
        // left as it is, so a first getValue after setValue still reads SharedPreferences, whose
        // in-memory copy apply has already updated.
        editor.apply();
        this.cachedValue = value;
    }
}
