package nl.fennotec.app.support.chatbot

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.jvm.internal.Ref

/** Keeps the pending file chooser callback and opens the content picker for any file type. */
class FileUploadLauncher(
    private val fileUploadCallbackRef: Ref.ObjectRef<ValueCallback<Array<Uri>>?>,
    private val contentLauncher: ManagedActivityResultLauncher<String, *>,
) : (ValueCallback<Array<Uri>>?) -> Unit {
    /**
     * Stores the callback before launching, so the picker result can be delivered to it; a newer
     * call replaces any callback still pending.
     */
    override fun invoke(originalCallback: ValueCallback<Array<Uri>>?) {
        fileUploadCallbackRef.element = originalCallback
        contentLauncher.launch("*/*")
    }
}
