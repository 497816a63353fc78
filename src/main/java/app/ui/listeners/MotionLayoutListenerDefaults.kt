package app.ui.listeners

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Every listed callback is a no-op, so implementers override only what they need; a transition
 * change is handed on to [onProgressChanged] with just its progress.
 */
interface MotionLayoutListenerDefaults : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) = Unit

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) =
        onProgressChanged(progress)

    fun onProgressChanged(progress: Float)
}
