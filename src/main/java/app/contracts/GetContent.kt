package app.contracts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

/**
 * An [ActivityResultContract] that lets the user pick openable content of the given MIME type
 * via [Intent.ACTION_GET_CONTENT].
 *
 * Upon success, the result is the [Uri] of the picked content, otherwise null.
 */
class GetContent : ActivityResultContract<String, Uri?>() {

    override fun createIntent(context: ComponentActivity, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Uri? {
        // A cancelled pick, or a result without an intent, yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.data
        } else {
            null
        }
    }

    /**
     * Never short-circuits: the picker is always shown.
     */
    override fun getSynchronousResult(
        context: ComponentActivity,
        input: String
    ): ContractResult<Uri?>? {
        return null
    }

}
