/*
 * Runs the launch screen: it installs the system splash screen, plays a video through
 * SplashVideoPlayer once remote config is ready, and starts whichever screen the navigation state
 * of SplashViewModel names. The activity drives the player through its lifecycle: it starts in
 * onStart, is detached and paused in onStop and is released in onDestroy. The player's finish
 * callback reports back to the view model. A retry on the error view requests remote config again.
 */
package nl.fennotec.app.splash

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Observer
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.Player
import nl.fennotec.app.BuildConfig
import nl.fennotec.app.databinding.ActivitySplashBinding
import nl.fennotec.app.generic.content.view.ContentPageActivity
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.onboarding.OnboardingActivity
import nl.fennotec.app.presentation.splash.SplashNavigationAction
import nl.fennotec.app.presentation.splash.SplashRoute
import nl.fennotec.app.presentation.splash.SplashViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.PlaybackSessionViewModel

class SplashActivity : ComposeActivity(), Player.Listener {

    private val navigator by inject<SplashRoute>()

    private val splashViewModel: SplashViewModel by viewModel()

    private val playbackViewModel: PlaybackSessionViewModel by viewModel()

    internal val ui: ActivitySplashBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Lazy, so the helper and its player are created on first use, in onStart or on a true config
     * state, and that one instance serves every later lifecycle call.
     */
    private val playerHelper by lazy {
        SplashVideoPlayer(
            context = this,
            playerView = ui.videoPlayer,
            onPlaybackFinishedFunction = {
                splashViewModel.setPlaybackFinished()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContentView(ui.root)

        ui.errorView.onRetryClick = { splashViewModel.fetchRemoteConfig() }
        // The binding needs a lifecycle owner for LiveData used in the layout to update the views
        // while this activity is active.
        ui.lifecycleOwner = this
        ui.owner = playbackViewModel
        ui.viewModel = splashViewModel

        splashViewModel.navigationState.observe(
            this,
            Observer { action ->
                val nextActivityIntent: Intent? = when (action) {
                    SplashNavigationAction.OpenMain -> {
                        // All extras of the intent that launched the splash are copied on, so
                        // deep-link data reaches MainActivity.
                        MainActivity.DeeplinkIntentFactory.createIntent(this, null)
                            .putExtras(intent)
                    }

                    SplashNavigationAction.OpenLanding -> {
                        Intent(this, LandingActivity::class.java).apply {
                            // CLEAR_TASK together with NEW_TASK empties the current task, so the
                            // splash is gone beneath the landing screen.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }

                    SplashNavigationAction.OpenOnboarding -> {
                        Intent(this, OnboardingActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }

                    SplashNavigationAction.OpenAboutApp -> {
                        Intent(this, ContentPageActivity::class.java).apply {
                            putExtra("PAGE_ID_EXTRA", "about_app")
                        }
                    }

                    null -> null
                }
                if (nextActivityIntent != null) startActivity(nextActivityIntent)
            }
        )

        splashViewModel.remoteConfigReadyState.observe(
            this,
            Observer {
                // The state is a nullable Boolean. Null does nothing. True attaches the player to
                // the view. False only sets controller visibility, shown in debug builds and
                // hidden otherwise.
                when {
                    it == null -> Unit
                    it ->
                        with(playerHelper) {
                            playerView.useController = BuildConfig.DEBUG
                            playerView.player = player
                            // Inside with, this is playerHelper, so the helper itself is the
                            // listener that is added here and removed again in onStop.
                            player.addListener(this)
                        }
                    else -> {
                        if (BuildConfig.DEBUG) ui.videoPlayer.showController()
                        else ui.videoPlayer.hideController()
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        playbackViewModel.onResume()
        navigator.onResume()
    }

    override fun onStart() {
        super.onStart()
        playerHelper.start()
    }

    override fun onStop() {
        // The player and listener are unhooked and playback paused before super.onStop so no
        // callbacks reach a stopped activity; start() plays on again at the next onStart.
        with(playerHelper) {
            playerView.player = null
            player.removeListener(this)
            player.pause()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // The player is released last, after onStop has already detached it from the view.
        playerHelper.player.release()
        super.onDestroy()
    }
}
