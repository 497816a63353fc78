package nl.fennotec.app.support.chatbot

import android.net.Uri
import android.webkit.ValueCallback
import kotlin.jvm.internal.Ref

/**
 * Specific handler for file receipts.
 *
 * Handles passing the Uri for each attachment to the provided [Ref.ObjectRef].
 * Regardless of the [Uri] affecting the [ValueCallback] or not, the field itself will be cleared.
 *
 * @property fileUploadCallback the callback where the [Uri] should be sent to.
 */
internal class FileChooserCallback(
    private val fileUploadCallback: Ref.ObjectRef<ValueCallback<Array<Uri>>?>,
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        // Read before clearing, since the holder is reset below whether or not a callback was
        // waiting.
        val fileChooserCallback = fileUploadCallback.element
        // A cancelled pick gives a null uri, which becomes an empty array, so the WebView still
        // receives an answer.
        fileChooserCallback?.onReceiveValue(listOfNotNull(uri).toTypedArray())
        // Cleared after each result so a later chooser result cannot reach an answered callback.
        fileUploadCallback.element = null
    }
}
