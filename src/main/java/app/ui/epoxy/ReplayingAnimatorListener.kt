package app.ui.epoxy

import android.animation.Animator
import android.animation.AnimatorSet
import app.ui.listeners.AnimatorListenerDefaults

/**
 * Replays the set each time it ends, looping indefinitely.
 */
class ReplayingAnimatorListener(
    val animatorSet: AnimatorSet
) : AnimatorListenerDefaults {
    override fun onAnimationEnd(animation: Animator) {
        // Only the first run waits for the delay; replays start at once.
        animatorSet.startDelay = 0L
        animatorSet.start()
    }
}
