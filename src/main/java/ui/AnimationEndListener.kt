/*
 * Runs an optional function each time an animation ends; when the function is null, the end
 * callback does nothing.
 */
package ui

import android.animation.Animator
import app.ui.listeners.AnimatorListenerDefaults

//Call back with a function
class AnimationEndListener(private val onEndAction: (() -> Unit)?) : AnimatorListenerDefaults {
    override fun onAnimationEnd(animation: Animator) {
        onEndAction?.invoke()
    }
}
