/*
 * Holds optional titles and bodies for required, preferred and OS updates, plus button labels, all
 * null by default.
 */
package versioncheck

data class VersionCheckTexts(
  val requiredUpdateTitle: String? = null,
  val requiredUpdateBody: String? = null,
  val preferredUpdateTitle: String? = null,
  val preferredUpdateBody: String? = null,
  val osUpdateTitle: String? = null,
  val osUpdateBody: String? = null,
  val updateButton: String? = null,
  val cancelButton: String? = null,
)
