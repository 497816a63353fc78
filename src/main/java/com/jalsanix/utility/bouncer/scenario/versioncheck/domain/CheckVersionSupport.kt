/*
 * Works out which update prompt applies, if any. It compares the app and OS versions against
 * requirements from the repository, checking the OS first, then the required app version, then the
 * preferred app version.
 */
package com.jalsanix.utility.bouncer.scenario.versioncheck.domain

import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.model.VersionUpdateType
import repository.VersionRepository
import version.Version

internal class CheckVersionSupport(private val versionRepository: VersionRepository) {

    suspend operator fun invoke(appVersion: Version?, osVersion: Int): VersionUpdateType? {
        val versionInfo = versionRepository.fetchVersionRequirements()
        return when {
            (versionInfo.minOsVersion ?: 0) > osVersion -> VersionUpdateType.OS_UPDATE_REQUIRED
            // A missing requirement falls back to appVersion itself, so the comparison is false. A
            // null appVersion skips both app checks.
            appVersion != null && (versionInfo.minAppVersion ?: appVersion) > appVersion -> VersionUpdateType.APP_UPDATE_REQUIRED
            appVersion != null && (versionInfo.preferredAppVersion ?: appVersion) > appVersion -> VersionUpdateType.APP_UPDATE_PREFERRED
            else -> null
        }
    }
}
