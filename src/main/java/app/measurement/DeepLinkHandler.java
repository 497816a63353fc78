/*
 * Keeps the app's most recent deep link in preferences, together with the time it was stored, and
 * answers whether one exists and whether it has expired. recordDeepLink writes both values, while
 * hasStoredLink and isLinkStale read only the timestamp.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class DeepLinkHandler {
    public final AppMeasurement app;

    public DeepLinkHandler(AppMeasurement appMeasurement) {
        this.app = appMeasurement;
    }

    /**
     * Returns false when no link is stored. Otherwise the age is compared with DEEP_LINK_EXPIRY.
     * Example: stored at 5000 ms, expiry 1000 ms and now 6500 ms give an age of 1500, so the link
     * is stale; an age equal to the expiry is not stale.
     */
    public final boolean isLinkStale() {
        if (!this.hasStoredLink()) {
            return false;
        }
        long now = System.currentTimeMillis();
        PreferenceStore preferences = this.app.preferences;
        AppMeasurement.requireInitialized(preferences);
        return now - preferences.deepLinkTimestamp.getValue() > this.app.config.getLong(null, FeatureFlags.DEEP_LINK_EXPIRY);
    }

    public final boolean hasStoredLink() {
        PreferenceStore preferences = this.app.preferences;
        AppMeasurement.requireInitialized(preferences);
        // A timestamp of zero or less counts as no link.
        return preferences.deepLinkTimestamp.getValue() > 0L;
    }

    public final void recordDeepLink(String origin, Bundle bundle) {
        AppMeasurement appMeasurement = this.app;
        Logger logger = appMeasurement.logger;
        // Must run on the worker thread, and does nothing when measurement is disabled.
        AppMeasurement.requireActive(logger);
        logger.checkOnWorkerThread();
        if (appMeasurement.isDisabled()) {
            return;
        }
        String deepLink;
        // An empty bundle stores nothing and leaves any earlier link and timestamp in place.
        if (bundle.isEmpty()) {
            deepLink = null;
        } else {
            // A null or empty origin becomes the path "auto". For example, origin "" with the
            // bundle {a="1"} produces "auto?a=1". Values are read with getString, which gives null
            // for entries that are not strings.
            String path = origin == null || origin.isEmpty() ? "auto" : origin;
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            deepLink = builder.build().toString();
        }
        if (!TextUtils.isEmpty(deepLink)) {
            PreferenceStore preferences = appMeasurement.preferences;
            AppMeasurement.requireInitialized(preferences);
            // The link is written before its timestamp, and the timestamp takes the current clock,
            // so its age in isLinkStale starts from this moment.
            preferences.deepLink.setValue(deepLink);
            preferences = appMeasurement.preferences;
            AppMeasurement.requireInitialized(preferences);
            long now = System.currentTimeMillis();
            preferences.deepLinkTimestamp.setValue(now);
        }
    }
}
