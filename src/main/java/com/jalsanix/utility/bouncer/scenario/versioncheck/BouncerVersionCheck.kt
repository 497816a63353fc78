/*
 * Configures version checking once and then builds scenario rules from that configuration. setup
 * stores the config and registers Koin definitions that expose its parts and a Firebase-backed
 * repository. createRule must be called after setup, and it pairs an activity key with a
 * VersionCheckRule holding the three update actions.
 */
package com.jalsanix.utility.bouncer.scenario.versioncheck

import action.Action
import activity.ActivityKey
import android.app.Activity
import com.jalsanix.utility.bouncer.Bouncer
import com.jalsanix.utility.bouncer.scenario.versioncheck.data.FirebaseVersionRequirementsRepository
import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.CheckVersionSupport
import kotlin.reflect.KClass
import org.koin.dsl.module
import repository.VersionRepository
import scenario.ScenarioRule
import versioncheck.UpdateState
import versioncheck.UpdateViewModel
import versioncheck.VersionCheckConfig

object BouncerVersionCheck {

    /**
     * Null until setup runs; here it only guards against a repeated setup and gates createRule.
     */
    private var config: VersionCheckConfig? = null

    fun setup(config: VersionCheckConfig) {
        // A second call throws instead of registering the module twice.
        if (this.config != null) throw IllegalStateException("VersionCheck was already set up.")

        this.config = config

        Bouncer.koinApplication.modules(module {
            single<VersionCheckConfig> { config }
            single<UpdateState> { config.images }
            single<UpdateViewModel> { config.textProvider }
            // get() is resolved by Koin from the definitions registered here, with the type taken
            // from the repository's constructor.
            single<VersionRepository> { FirebaseVersionRequirementsRepository(get()) }
            // A factory gives each injection a new CheckVersionSupport, unlike the singletons
            // above.
            factory { CheckVersionSupport(get()) }
        })
    }

    fun createRule(
        activityKClass: KClass<out Activity>,
        osUpdateRule: Action,
        appUpdateRule: Action,
        preferredUpdateRule: Action
    ): ScenarioRule {
        val activityPredicate = ActivityKey(activityKClass)

        if (config == null) {
            throw IllegalStateException("VersionCheck is not setup yet!")
        }

        return ScenarioRule(
            activityPredicate,
            VersionCheckRule(
                osUpdateRule,
                appUpdateRule,
                preferredUpdateRule
            )
        )
    }

}
