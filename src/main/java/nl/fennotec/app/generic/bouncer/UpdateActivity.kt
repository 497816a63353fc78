/*
 * Shows update UI chosen by the VersionUpdateType in the launch intent. IntentFactory stores the
 * type under ARG_UPDATE_TYPE and starts a cleared task, and onCreate reads the type back and picks
 * content by its ordinal.
 */
package nl.fennotec.app.generic.bouncer

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.main.ComposeActivity
import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.model.VersionUpdateType
import compose.setContent
import kotlin.NoWhenBranchMatchedException

/**
 * Activity for application updates
 * The content depends on the update type passed in the intent
 */
class UpdateActivity : ComposeActivity() {

    object IntentFactory {

        fun createIntent(context: Context, updateType: VersionUpdateType): Intent {
            return Intent(context, UpdateActivity::class.java).apply {
                putExtra("ARG_UPDATE_TYPE", updateType)
                // Together these flags make this activity the root of a fresh task and remove any
                // activities already in it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // If the extra is missing or of another type, requireNotNull throws
        // IllegalArgumentException.
        val updateType = requireNotNull(
            when {
                // API 33 added the typed getSerializableExtra overload; older levels use the
                // untyped call with a safe cast.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    intent.getSerializableExtra(
                        "ARG_UPDATE_TYPE",
                        VersionUpdateType::class.java
                    )
                }

                else -> {
                    intent.getSerializableExtra("ARG_UPDATE_TYPE") as? VersionUpdateType
                }
            }
        )
        // Branches follow the ordinal, not the constant name, so reordering VersionUpdateType's
        // constants changes which dialog shows; ordinal 2 closes the activity without content.
        when (updateType.ordinal) {
            0 -> {
                setContent {
                    ForceUpdateDialog(modifier = Modifier.fillMaxWidth())
                }
            }

            1 -> {
                setContent {
                    AppUpdateDialog(activity = this@UpdateActivity)
                }
            }

            2 -> {
                finish()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
