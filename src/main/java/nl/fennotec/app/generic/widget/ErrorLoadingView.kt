/*
 * An overlay with a Lottie animation and retry and close buttons, controlled by a UiState. Content
 * hides it. Loading shows a looping segment with the texts and the retry button hidden. Error
 * shows it and lets the animation run on to frame 360 once. Assigning onRetryClick or onCloseClick
 * wires the matching button.
 */
package nl.fennotec.app.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.jalsanix.utility.utils.android.extensions.gone
import com.jalsanix.utility.utils.android.extensions.invisible
import com.jalsanix.utility.utils.android.extensions.visible
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ViewErrorLoadingViewBinding
import uistate.UiState
import app.ui.epoxy.ClickDispatcher
import app.ui.epoxy.LottieFrameListener
import app.ui.epoxy.RetryClickListener

class ErrorLoadingView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
    ) : FrameLayout(context, attributeSet, DEFAULT_STYLE_ATTR) {
        // Inflated with this view as its parent, so the layout's views become children of this
        // FrameLayout.
        internal val binding = ViewErrorLoadingViewBinding.inflate(LayoutInflater.from(context), this)

        init {
            setBackgroundResource(R.color.cultured)

            binding.apply {
                animation.apply {
                    // Starts on the same 80-frame looping segment that showLoading uses. The frame
                    // listener gets both the animation view and this view.
                    setMaxFrame(80)
                    repeatCount = LottieDrawable.INFINITE
                    addAnimatorUpdateListener(LottieFrameListener(this, this@ErrorLoadingView))
                }
            }
        }

        // Passing false leaves the height unchanged. layoutParams must already be assigned, so
        // call this only once the view has layout params from a parent.
        fun setWrapHeight(state: Boolean) {
            if (state) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        var onRetryClick: (() -> Unit)? = null
            set(value) {
                field = value
                // A new RetryClickListener is installed on every assignment, null included. The
                // retry button's visibility is not changed here.
                binding.retryButton.setOnClickListener(RetryClickListener(this, value))
            }

        var onCloseClick: (() -> Unit)? = null
            set(value) {
                field = value
                // The close button is visible only while a callback exists. Null hides it and
                // removes its listener.
                if (value != null) {
                    binding.closeButton.visible()
                    binding.closeButton.setOnClickListener(ClickDispatcher(0, value))
                } else {
                    binding.closeButton.gone()
                    binding.closeButton.setOnClickListener(null)
                }
            }

        // The setter does not run for this initial value, so a new view stays visible until state
        // is assigned.
        var state: UiState = UiState.Content
            set(value) {
                field = value
                when (value) {
                    is UiState.Content -> gone()
                    is UiState.Error -> {
                        visible()
                        binding.animation.apply {
                            // Neither playAnimation nor the visibility of the retry button and
                            // texts is touched here. The running animation is only capped at frame
                            // 360 with no further repeats.
                            setMaxFrame(360)
                            repeatCount = 0
                        }
                    }

                    is UiState.Loading -> showLoading()
                }
            }

        // Callable directly as well as through state. It resets the animation to the looping
        // 80-frame segment and calls playAnimation.
        fun showLoading() {
            visible()
            binding.apply {
                retryButton.invisible()
                title.invisible()
                subtitle.invisible()

                animation.apply {
                    setMaxFrame(80)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }
        }

        companion object {
            const val DEFAULT_STYLE_ATTR = 0
        }
    }
