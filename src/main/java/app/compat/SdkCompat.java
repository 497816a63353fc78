/*
 * Exposes the device's Android SDK level through a nested holder. The holder's static initializer
 * reads the level once, by reflection, the first time the holder is touched.
 */
package app.compat;

import app.platform.PlatformCompat;

public final class SdkCompat extends PlatformCompat {

    // Android SDK version read reflectively from Build.VERSION; null when unavailable or not positive.
    public static final class SdkIntHolder {

        public static final Integer sdkInt;

        static {
            Integer sdkValue = sdkIntValue();
            // Example: an SDK_INT of 0 becomes null here, the same as a failed read.
            sdkInt = sdkValue != null && sdkValue > 0 ? sdkValue : null;
        }

        private static Integer sdkIntValue() {
            try {
                Object result = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (result instanceof Integer) {
                    Integer value = (Integer) result;
                    return value;
                }
                return null;
            } catch (Throwable t) {
                return null;
            }
        }
    }
}
