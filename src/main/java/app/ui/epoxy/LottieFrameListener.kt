package app.ui.epoxy

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import com.jalsanix.utility.utils.android.extensions.visible as c
import nl.fennotec.app.generic.widget.ErrorLoadingView

/**
 * When the animation reaches frame 160, the error view's retry button, title and subtitle are
 * passed to c().
 */
class LottieFrameListener(
    val animationView: LottieAnimationView,
    val errorView: ErrorLoadingView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any frame at or past 160 triggers the call, so a dropped frame 160 still does.
        if (animationView.frame >= 160) {
            errorView.binding.run {
                retryButton.c()
                title.c()
                subtitle.c()
            }
        }
    }
}
