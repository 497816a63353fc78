package versioncheck

/**
 * Keys may be null; images and texts default to all-null instances.
 */
data class VersionCheckConfiguration(
  val currentAppVersion: String = "1.33.0",
  val minRequiredAppVersionKey: String?,
  val minPreferredAppVersionKey: String?,
  val minOsVersionKey: String?,
  val images: VersionCheckImages = VersionCheckImages(),
  val textProvider: VersionCheckTexts = VersionCheckTexts(),
)
