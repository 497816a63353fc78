/*
 * Shows an update bouncer sheet on a Compose activity and routes both the sheet's dismissal and
 * the back button to handlers built from this activity.
 */
package nl.fennotec.app.generic.bouncer

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.main.ComposeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import update.AppUpdateViewModel

/**
 * Activity for preferred updates
 * Back presses are handled through onBackPressedDispatcher
 */
class PreferredAppUpdateActivity : ComposeActivity() {

    val viewModel by viewModel<AppUpdateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is requested on every SDK level except O, before super.onCreate runs.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        UpdateBouncerSheet().apply {
            onDismissCallback = PreferredUpdateAction(this@PreferredAppUpdateActivity)
        }.show(supportFragmentManager, UpdateBouncerSheet::class.java.name)

        // Passing this activity as lifecycle owner keeps UpdateBackCallback active only while the
        // activity is started.
        onBackPressedDispatcher.addCallback(
            this,
            UpdateBackCallback(
                this
            )
        )
    }
}
