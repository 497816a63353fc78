package versioncheck

/** Images of the update screen, as configured in [VersionCheckConfiguration.images]. */
typealias UpdateState = VersionCheckImages
