package app.contracts

import activityresult.ActivityResult
import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * An [ActivityResultContract] that starts the given [Intent] and returns the returned data
 * together with the result code as an [ActivityResult].
 */
class StartActivityForIntent : ActivityResultContract<Intent, ActivityResult>() {

    /**
     * The caller's intent is launched unchanged.
     */
    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        return input
    }

    /**
     * No check on resultCode: cancellations are returned too, and intent may be null.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(intent, resultCode)
    }
}
