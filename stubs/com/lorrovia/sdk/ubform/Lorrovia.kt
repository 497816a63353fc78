// Stand-in for the Lorrovia passive-feedback SDK (not served by any registry): only the members
// FennoTec calls. It keeps the fragment manager its feedback forms would be shown in, loads a
// passive feedback form (a plain form fragment, see PassiveFormFragment) and hands it later to the
// callback that asks for it, keeps the custom variables sent along with a form's answers, and tells its
// listeners when a form closes.
package com.lorrovia.sdk.ubform

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.sdk.form.ClosingForm
import com.lorrovia.sdk.ubform.sdk.form.FormType
import com.lorrovia.sdk.ubform.sdk.form.PassiveFormFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object Lorrovia {
    private var fragmentManager: WeakReference<FragmentManager>? = null
    private val closingForms = MutableSharedFlow<ClosingForm>(extraBufferCapacity = 1)

    /** The fragment manager of the activity in front, or null once that activity is gone. */
    val currentFragmentManager: FragmentManager?
        get() = fragmentManager?.get()

    /** The forms that close, with their type. */
    val sharedFlowClosingForm: SharedFlow<ClosingForm> = closingForms.asSharedFlow()

    /** The custom variables sent along with the answers of the next form. */
    var customVariables: Map<String, Any> = emptyMap()
        private set

    /** The answers of the forms sent, each with the custom variables it was sent with. */
    val submittedForms = mutableListOf<Pair<Map<String, String>, Map<String, Any>>>()

    @JvmStatic
    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = WeakReference(fragmentManager)
    }

    /**
     * Loads the passive form [formId] and, once loaded (after the caller's current work on the main
     * thread, as the SDK's load answers later), hands it to [callback] (d_2.p0), or reports failure (J).
     */
    @JvmStatic
    fun loadFeedbackForm(formId: String, data: Map<String, Any>?, prefill: Map<String, String>?, callback: d_2) {
        Handler(Looper.getMainLooper()).post {
            if (formId.isBlank()) {
                callback.J()
            } else {
                callback.p0(PassiveFormFragment.newInstance(formId, prefill.orEmpty()))
            }
        }
    }

    @JvmStatic
    fun setCustomVariables(variables: Map<String, Any>) {
        customVariables = variables
    }

    /** Called by the form when it is sent: keeps its answers and closes it. */
    internal fun submit(answers: Map<String, String>) {
        submittedForms += answers to customVariables
        closingForms.tryEmit(ClosingForm(FormType.PASSIVE_FEEDBACK))
    }

    /** Drops what the SDK showed for [activity]; the form is gone. */
    @JvmStatic
    fun dismiss(activity: Activity) {
        fragmentManager?.get()?.takeIf { it.isDestroyed }?.let { fragmentManager = null }
    }
}
