/*
 * Holds optional update and close images, both null by default.
 */
package versioncheck

import image.ImageResource

data class VersionCheckImages(
  val updateImage: ImageResource? = null,
  val closeIcon: ImageResource? = null,
)
