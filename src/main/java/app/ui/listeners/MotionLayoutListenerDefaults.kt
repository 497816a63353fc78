package app.ui.listeners

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Every listed callback is a no-op, so implementers override only what they need.
 */
interface MotionLayoutListenerDefaults : MotionLayout.h {

    override fun a(motionLayout: MotionLayout) = Unit

    override fun b() = Unit

    override fun c() = Unit
}
