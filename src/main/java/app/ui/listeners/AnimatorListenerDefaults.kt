/*
 * Animator listener whose start, cancel and repeat callbacks do nothing, leaving onAnimationEnd to
 * implementers.
 */
package app.ui.listeners

import android.animation.Animator

interface AnimatorListenerDefaults : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
