/*
 * Decides whether the installed Play Store package is new enough for Install Referrer by comparing
 * its versionCode with a fixed minimum, logging an error and returning false when no package
 * manager is available or the lookup throws.
 */
package app.measurement;

import wrappers.PackageManagerHandle;
import wrappers.PackageManagers;

public final class PlayStoreVersionChecker {
    public final AppMeasurement owner;

    public PlayStoreVersionChecker(com.google.android.gms.measurement.internal.h source) {
        this.owner = source.l;
    }

    // The Play Store must be at least version 80837300 for Install Referrer.
    public final boolean isPlayStoreCompatible() {
        AppMeasurement appMeasurement = this.owner;
        try {
            PackageManagerHandle packageManager = PackageManagers.of(appMeasurement.context);
            if (packageManager != null) {
                // Any exception from the wrapper or the lookup is caught below, so callers only
                // ever see true or false.
                return packageManager.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
            }
            MeasurementLog logger = appMeasurement.logger;
            // The logger is checked before use in both failure paths.
            AppMeasurement.checkAvailable(logger);
            logger.errors.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            return false;
        } catch (Exception e) {
            MeasurementLog logger = appMeasurement.logger;
            AppMeasurement.checkAvailable(logger);
            logger.errors.logWithValue("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
