/*
 * Hosts the Compose onboarding screen and registers the activity itself as both lifecycle owner
 * and observer of the view model's events. When onboarding finishes, onFinished replaces the
 * current task with Landing and Login.
 */
package nl.fennotec.app.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import app.main.ComposeActivity
import compose.setActivityContent
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.login.LoginActivity
import nl.fennotec.app.presentation.onboarding.OnboardingView
import nl.fennotec.app.presentation.onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingActivity : ComposeActivity(), OnboardingView {

    private val viewModel: OnboardingViewModel by viewModel()

    /**
     * TaskStackBuilder clears the existing task when it starts these, so onboarding leaves the
     * back stack. Login ends up on top, with any parent activities declared for it below it, and
     * Landing at the bottom.
     */
    override fun onFinished() {
        TaskStackBuilder.create(this)
            .addNextIntent(Intent(this, LandingActivity::class.java))
            .addNextIntentWithParentStack(Intent(this, LoginActivity::class.java))
            .startActivities()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.events.observe(this@OnboardingActivity, this@OnboardingActivity)

        setActivityContent {
            OnboardingScreen(viewModel = viewModel)
        }
    }
}
