/*
 * Base activity that lays a Compose overlay for queued messages over its content and routes
 * display events to that same queue. Both constructors create the queue lazily, so it is built on
 * first use once the activity exists. onPostCreate adds the overlay view, and each onResume
 * registers a fresh listener bound to the queue. getDelegate wraps the superclass delegate and
 * caches the wrapper weakly per activity.
 */
package app.main

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.taldezo.MessageOverlay
import app.taldezo.MessageQueue
import com.ixmevel.android.sdk.f_2
import compose.setComposeContent
import g.b0_2
import g.z_2
import jc.e_2
import pd.j_2
import java.lang.ref.WeakReference
import u2.DisplayEventListener

open class ComposeActivity : AppCompatActivity {

    private val messageQueue: Lazy<MessageQueue>

    constructor() : super() {
        messageQueue = lazy { MessageQueue(this) }
    }

    constructor(layoutResId: Int) : super(layoutResId) {
        messageQueue = lazy { MessageQueue(this) }
    }

    final override fun getDelegate(): AppCompatDelegate {
        val superDelegate = super.getDelegate()
        // One wrapping delegate per activity, cached weakly so it is reused.
        val delegates = f_2.b
        // A missing entry or a cleared weak reference gives null, which leads to a new wrapper.
        var delegate = (delegates[this] as WeakReference<*>?)?.get() as b0_2?
        if (delegate == null) {
            delegate = z_2(superDelegate, this, com.ixmevel.android.sdk.b_2.c)
            // Stored weakly so the cache does not keep the wrapper alive.
            delegates[this] = WeakReference(delegate)
        }
        return delegate
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        with (messageQueue.value) {
            val composeView = ComposeView(activity)
            composeView.setComposeContent {

                MessageOverlay(queue = this)(currentComposer, 0)
            }
            // Added after onCreate has set the layout, full width and only as tall as its content.
            activity.addContentView(
                composeView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
        }
    }

    override fun onResume() {
        super.onResume()


        with(messageQueue.value) {

            val listener = DisplayEventListener(messageQueue = this)

            val inAppMessaging = e_2.c().b(j_2::class.java)
            androidx.compose.foundation.text.z_2.f("Setting display event component")
            // Set again on every resume, so events reach the queue of the activity now in front.
            inAppMessaging.d = listener
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
