/**
 * Build constants of the release build (written by hand in the form the Android Gradle plugin
 * generates).
 */
package nl.fennotec.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "nl.fennotec.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "envProd";
  public static final int VERSION_CODE = 199;
  public static final String VERSION_NAME = "1.33.0";
}
