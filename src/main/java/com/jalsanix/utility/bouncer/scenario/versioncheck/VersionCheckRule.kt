/*
 * Picks which update action to show. It strictly parses the current app version, treating a parse
 * exception as null, and passes that result with the device SDK level to the injected version
 * checker. The resulting update type is mapped to one of the three constructor-supplied actions.
 * The preferred-update action is returned at most once per instance.
 */
package com.jalsanix.utility.bouncer.scenario.versioncheck

import android.os.Build
import com.jalsanix.utility.bouncer.Bouncer
import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.CheckVersionSupport
import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.model.VersionUpdateType
import ih.parse
import nf.Action
import qf.TelnoRaBannerScreenUpdater
import tf.VersionRequirements

internal class VersionCheckRule(
    private val osUpdateRule: Action,
    private val appUpdateRule: Action,
    private val preferredUpdateRule: Action,
) : TelnoRaBannerScreenUpdater<Action>, dx.a_2 {

    /**
     * Both dependencies are Koin inject delegates, so each is looked up in Bouncer's container on
     * first access rather than at construction.
     */
    private val versionChecker: CheckVersionSupport by Bouncer.koinApplication.koin.inject()
    private val requirements: VersionRequirements by Bouncer.koinApplication.koin.inject()

    // The preferred update is offered only once
    private var preferredUpdateShown = false

    override suspend operator fun invoke(): Action? {
        // A version that fails strict parsing does not abort the check: the checker is still
        // called, with null and the SDK level.
        val type = (try { requirements.currentAppVersion.parse(strict = true) } catch (e: Exception) { null })
            .let { versionChecker.invoke(it, Build.VERSION.SDK_INT) }

        return when (type) {
            VersionUpdateType.OS_UPDATE_REQUIRED -> osUpdateRule
            VersionUpdateType.APP_UPDATE_REQUIRED -> appUpdateRule
            // The flag is set only when the action is actually returned, so later preferred
            // results yield null.
            VersionUpdateType.APP_UPDATE_PREFERRED -> preferredUpdateRule.takeUnless { preferredUpdateShown }
                ?.also { preferredUpdateShown = true }
            else -> null
        }
    }
}
