package app.ui.epoxy

import android.animation.Animator
import android.animation.AnimatorSet
import app.ui.listeners.AnimatorListenerDefaults

/**
 * Replays the set each time it ends, looping indefinitely; a cancelled set ends without a replay.
 */
class ReplayingAnimatorListener(
    val animatorSet: AnimatorSet
) : AnimatorListenerDefaults {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) {
            cancelled = false
            return
        }
        // Only the first run waits for the delay; replays start at once.
        animatorSet.startDelay = 0L
        animatorSet.start()
    }
}
