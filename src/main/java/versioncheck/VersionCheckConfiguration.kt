/*
 * Holds the version check setup: three version keys, the current app version, and image and text
 * overrides.
 */
package versioncheck

data class VersionCheckConfiguration(
  val minRequiredAppVersionKey: String?,
  val minPreferredAppVersionKey: String?,
  val minOsVersionKey: String?,
  val currentAppVersion: String = "1.33.0",
  val images: VersionCheckImages = VersionCheckImages(),
  val textProvider: VersionCheckTexts = VersionCheckTexts(),
)
