/*
 * Bootstraps the app process: it starts Koin, plants the Timber trees, prepares the f_2 instance,
 * adds version-check rules to Bouncer and registers lifecycle observers and callbacks, then starts
 * the synchronizers and reports the install state. Every field is a Koin lazy that resolves on its
 * first `.value`, and onCreate reads none of them until startKoin has run. The Beagle block only
 * constructs objects and calls b_2 and d_2, without keeping any result.
 */
package nl.fennotec.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.animation.core.d_2
import androidx.compose.ui.text.style.g_2
import androidx.lifecycle.ProcessLifecycleOwner

import analytics.ScreenTracker

import appupdate.PreferredAppUpdateCheck

import com.google.android.gms.security.ProviderInstaller
import com.jalsanix.utility.bouncer.Bouncer
import com.jalsanix.utility.bouncer.scenario.versioncheck.BouncerVersionCheck
import com.qualevan.beagle.common.configuration.Appearance
import com.qualevan.beagle.common.configuration.Behavior
import com.qualevan.beagle.common.configuration.b_2
import com.qualevan.beagle.modules.AnimationDurationSwitchModule
import com.qualevan.beagle.modules.AppInfoButtonModule
import com.qualevan.beagle.modules.DeveloperOptionsButtonModule
import com.qualevan.beagle.modules.KeylineOverlaySwitchModule
import com.qualevan.beagle.modules.LifecycleLogListModule
import com.qualevan.beagle.modules.LogListModule
import com.qualevan.beagle.modules.PaddingModule
import com.qualevan.beagle.modules.TextModule
import com.ixmevel.android.sdk.Severity
import com.ixmevel.android.sdk.f_2
import com.ixmevel.android.sdk.j_2

import di.coreModule
import di.domainModule
import di.langModule
import di.presentationModule

import logging.CrashlyticsTree
import logging.DeviceInfoTimberTree

import nl.fennotec.app.domain.generic.InstallStateReporter
import nl.fennotec.app.generic.content.ContentSynchronizer
import nl.fennotec.app.login.state.LoggedInStateHandler
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.notification.NotificationSynchronizer
import nl.fennotec.app.splash.SplashActivity

import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin

import security.RemoteConfigListener

import session.SessionListener

import timber.log.Timber

import tracking.ActivityLifecycleTracker

import appupdate.AppUpdateRequiredAction
import versioncheck.NoUpdateAction
import appupdate.OsUpdateRequiredAction
import appupdate.PreferredAppUpdateAction

import versionconfig.BouncerVersionCheckConfiguration

class FennoTecApplication : Application(), KoinComponent {
	/**
	 * inject() comes from KoinComponent and defers resolution to the first `.value`, so these
	 * fields can be declared before Koin is started.
	 */
	private val loggedInStateHandlerLazy: Lazy<LoggedInStateHandler> = inject()
	private val activityLifecycleTracker: Lazy<ActivityLifecycleTracker> = inject()
	private val activityCallbacks: Lazy<LorroviaActivityCallbacks> = inject()
	// The rate-the-app prompt's callbacks, which the app's Koin definitions bind as its ActivityLifecycleDefaults.
	private val reviewCallbacks: Lazy<ActivityLifecycleDefaults> = inject()
	private val logTree: Lazy<CrashlyticsTree> = inject()
	private val deviceInfoTree: Lazy<DeviceInfoTimberTree> = inject()
	private val contentSynchronizerLazy: Lazy<ContentSynchronizer> = inject()
	private val screenTracker: Lazy<ScreenTracker> = inject()
	private val sessionListener: Lazy<SessionListener> = inject()
	private val installStateReporter: Lazy<InstallStateReporter> = inject()
	private val remoteConfigListener: Lazy<RemoteConfigListener> = inject()
	private val notificationSynchronizerLazy: Lazy<NotificationSynchronizer> =
		inject()

	private val versionCheckConfig: Lazy<BouncerVersionCheckConfiguration> = inject()
	private val preferredAppUpdateCheck: Lazy<PreferredAppUpdateCheck> = inject()

	override fun attachBaseContext(newBase: Context) {
		super.attachBaseContext(f_2.b(newBase))
	}

	override fun onCreate() {
		super.onCreate()

		startKoin {
			androidContext(this@FennoTecApplication)
			modules(
				listOf(
					coreModule,
					domainModule,
					langModule,
					presentationModule,
				),
			)
		}

		Timber.plant(logTree.value)

		// Phrase translations: create the instance once, then update the translations
		if (f_2.a != null) {
			g_2.d(Severity.Warning, "Phrase has been already initialized", null)
		} else {
			f_2.a = j_2(applicationContext)
		}
		// Copied into a local because f_2.a is a mutable outside property, which Kotlin cannot
		// smart-cast after the null check.
		val phraseRepository = f_2.a
		if (phraseRepository != null) {
			phraseRepository.c()
		} else {
			g_2.b("Phrase has not been initialized", null)
		}
		g_2.a = Severity.None

		// Beagle debug menu modules
		Behavior(null)
		Appearance(null)
		val appName = getString(R.string.app_name)
		b_2.a(appName)
		b_2.a("nl.fennotec.app")
		b_2.a("release envProd v1.33.0 (199)")
		val debugScreenText = b_2.a("Debug Screen")
		TextModule(debugScreenText, TextModule.Type.BUTTON, null, true, d_2.d(), {})
		AppInfoButtonModule(null)
		DeveloperOptionsButtonModule(null)
		PaddingModule(0)
		TextModule("General")
		KeylineOverlaySwitchModule(null)
		AnimationDurationSwitchModule(null)
		b_2.a("Screen capture tools")
		b_2.a("Take a screenshot")
		b_2.a("Record a video")
		b_2.a("Open the gallery")
		d_2.d()
		TextModule("Logs")
		LogListModule()
		LifecycleLogListModule(null)
		d_2.d()
		TextModule("Other")
		b_2.a("Device info")

		Timber.plant(deviceInfoTree.value)

		// The configuration is passed to BouncerVersionCheck before any rule is built or Bouncer's
		// callbacks are registered.
		BouncerVersionCheck.setup(versionCheckConfig.value)

		// SplashActivity gets the OS and app update-required actions in the first two slots, while
		// MainActivity passes NoUpdateAction there and only offers PreferredAppUpdateAction in the
		// third.
		val scenarios = listOf(
			BouncerVersionCheck.createRule(
				SplashActivity::class,
				OsUpdateRequiredAction(this),
				AppUpdateRequiredAction(this),
				NoUpdateAction(),
			),
			BouncerVersionCheck.createRule(
				MainActivity::class,
				NoUpdateAction(),
				NoUpdateAction(),
				PreferredAppUpdateAction(
					context = this,
					shouldShowPreferredAppUpdate = preferredAppUpdateCheck.value,
				),
			),
		)
		// Add the scenarios to Bouncer's state, retrying until the compare-and-set succeeds
		val scenarioState = Bouncer.rules
		// This is a lock-free prepend: if another thread changes the value between the read and
		// compareAndSet, the set fails and the loop re-reads. For example, existing rules [R]
		// become [splash rule, main rule, R].
		while (true) {
			val current = scenarioState.value
			if (scenarioState.compareAndSet(current, scenarios + current)) break
		}
		// The context is set on Bouncer's Koin application before its callbacks are registered, so
		// no activity event reaches them earlier.
		Bouncer.koinApplication.androidContext(this)
		registerActivityLifecycleCallbacks(Bouncer.lifecycleCallbacks)

		// The result of the provider install is delivered later to remoteConfigListener, and
		// onCreate goes on without waiting.
		ProviderInstaller.installIfNeededAsync(this, remoteConfigListener.value)

		ProcessLifecycleOwner.get().lifecycle.addObserver(sessionListener.value)

		// Application calls callbacks in registration order, so for each activity event Bouncer's
		// run first, followed by these four in the order listed.
		registerActivityLifecycleCallbacks(activityLifecycleTracker.value)
		registerActivityLifecycleCallbacks(screenTracker.value)
		registerActivityLifecycleCallbacks(activityCallbacks.value)
		registerActivityLifecycleCallbacks(reviewCallbacks.value)

		contentSynchronizerLazy.value.synchronize()

		loggedInStateHandlerLazy.value.start()

		notificationSynchronizerLazy.value.start()

		// A fresh install has the same first install and last update time
		installStateReporter.value.setLoading(
			try {
				// The equality holds only when no update has happened, for example 1000 == 1000.
				// After an update, lastUpdateTime is later than firstInstallTime, which gives
				// false.
				packageManager.getPackageInfo(packageName, 0).firstInstallTime ==
					packageManager.getPackageInfo(packageName, 0).lastUpdateTime
			} catch (e: PackageManager.NameNotFoundException) {
				// If the app's own package cannot be found, the error is logged and the install is
				// treated as fresh.
				Timber.e(e)
				true
			},
		)

		Timber.i("Application created")
	}
}
