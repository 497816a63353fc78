/*
 * One suspending read that returns all three version requirements together as a VersionInfo.
 */
package repository

import vf.VersionInfo

/**
 * Source of the minimum OS, minimum app and preferred app versions.
 */
interface VersionRepository {
    suspend fun fetchVersionRequirements(): VersionInfo
}
