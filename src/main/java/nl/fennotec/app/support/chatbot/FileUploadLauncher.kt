package nl.fennotec.app.support.chatbot

import android.webkit.ValueCallback
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.jvm.internal.Ref

/** Keeps the pending file chooser callback and opens the content picker for any file type. */
class FileUploadLauncher(
    private val fileUploadCallbackRef: Ref.ObjectRef<ValueCallback<*>?>,
    private val contentLauncher: ManagedActivityResultLauncher<String, *>,
) : (ValueCallback<*>?) -> Unit {
    /**
     * Stores the callback before launching, so the picker result can be delivered to it; a newer
     * call replaces any callback still pending.
     */
    override fun invoke(originalCallback: ValueCallback<*>?) {
        fileUploadCallbackRef.element = originalCallback
        contentLauncher.launch("*/*")
    }
}
