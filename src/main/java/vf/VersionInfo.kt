package vf

import version.Version

/**
 * Version requirements read from remote config; null means no requirement is set.
 */
data class VersionInfo(
    val minOsVersion: Int?,
    val minAppVersion: Version?,
    val preferredAppVersion: Version?,
)
