package versioncheck

/** Texts of the update screen, as configured in [VersionCheckConfiguration.textProvider]. */
typealias UpdateViewModel = VersionCheckTexts
