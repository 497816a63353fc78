/*
 * Draws three blurred white rings, each animated by its own staggered AnimatorSet that scales it
 * up from 0 and then fades it out. All three PulseViews draw with the parent's single Paint and
 * the parent's width, height and strokeWidth, so they match in size and look. The pulses start at
 * construction or on attach if the view is visible, and are cancelled on detach. A global layout
 * listener is registered in init and again on every measure and layout pass.
 */
package nl.fennotec.app.generic.widget

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.MultiActionCallback
import ui.GlobalLayoutListener
import ui.animate
import app.ui.epoxy.PulsingCircleStyle
import app.ui.epoxy.ReplayingAnimatorListener

class PulsingCircleView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
    ) : FrameLayout(context, attributeSet, DEFAULT_STYLE_ATTR) {
        private val paint: Paint
        private val animators: List<AnimatorSet>
        // Read only once in init to build the paint and its blur. A later change moves the radius
        // but not the drawn stroke.
        var strokeWidth: Float = context.resources.getDimensionPixelSize(R.dimen.pulsing_circle_default_stroke_width).toFloat()

        // Takes an Int pixel size, converted to Float. The caveat on strokeWidth applies here too.
        fun setStrokeWidth(@Dimension strokeWidth: Int) {
            this.strokeWidth = strokeWidth.toFloat()
        }

        init {
            val styleApplier = PulsingCircleStyle(this)
            // The style is applied before the paint is built, so the paint picks up any stroke
            // width set during this step. Without attributes, the dimen default stays.
            if (attributeSet != null) {
                styleApplier.a(u4.a_2(attributeSet))
            }

            val strokeWidth = this.strokeWidth
            paint =
                Paint().apply {
                    isAntiAlias = true
                    style = Paint.Style.STROKE
                    this.strokeWidth = strokeWidth
                    // The blur radius equals the stroke width. For example, a 4 px stroke gets a 4
                    // px blur.
                    maskFilter = BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.NORMAL)
                    color = ContextCompat.getColor(context, R.color.white)
                }

            // Each pulse starts at scale 0, so it draws nothing until its animator scales it up.
            val pulse1 = createPulseView()
            val pulse2 = createPulseView()
            val pulse3 = createPulseView()

            // Each pulse is inserted at index 0, so the child order ends up pulse3, pulse2,
            // pulse1, with pulse1 drawn on top. Children added later, for example from XML, draw
            // above all three rings.
            addView(pulse1, 0, LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(pulse2, 0, LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(pulse3, 0, LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

            // Start delays of 0, 50 and 100 ms stagger the pulses.
            animators =
                listOf(
                    createPulseAnimator(pulse1, 0),
                    createPulseAnimator(pulse2, 50L),
                    createPulseAnimator(pulse3, 100),
                )

            registerLayoutListener()
            // Only a view that is visible at construction starts its pulses here. Otherwise
            // onAttachedToWindow starts them, again only if the view is visible.
            if (visibility == View.VISIBLE) {
                visibility = VISIBLE
                animators.forEach {
                    it.start()
                }
            }
        }

        // Every call adds another listener with a new MultiActionCallback to the view tree
        // observer.
        fun registerLayoutListener() {
            val placeButtonLayoutLambda = MultiActionCallback(1, this)
            viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(this, placeButtonLayoutLambda),
            )
        }

        fun createPulseView(): PulseView =
            PulseView(context).apply {
                scaleX = 0f
                scaleY = 0f
                alpha = 1f
            }

        override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
        ) {
            super.onLayout(changed, left, top, right, bottom)
            registerLayoutListener()
        }

        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            registerLayoutListener()
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            if (visibility == View.VISIBLE) {
                animators.forEach {
                    // isStarted is also true while an animator waits out its start delay, so sets
                    // already started in init are not started again.
                    if (!it.isStarted) {
                        it.start()
                    }
                }
            }
        }

        override fun onDetachedFromWindow() {
            // Cancelling on detach stops the animators from running while the view is off screen.
            // onAttachedToWindow can start them again.
            animators.forEach {
                it.cancel()
            }
            super.onDetachedFromWindow()
        }

        inner class PulseView(context: Context) : View(context) {
            override fun onDraw(canvas: Canvas) {
                // Uses the parent's centre and radius rather than the PulseView's own size. Both
                // match because each pulse is added with MATCH_PARENT.
                canvas.drawCircle(centerX, centerY, radius, paint)
            }
        }

        private val centerX: Float
            get() = (width / 2f)

        private val centerY: Float
            get() = (height / 2f)

        private val radius: Float
            get() {
                // Uses the smaller side. For example, 200×300 with a 4 px stroke gives 100 − 8 =
                // 92, leaving two stroke widths of room for the blur.
                val maxSize = minOf(width, height)
                return maxSize / 2f - strokeWidth * 2f
            }

        companion object {
            const val DEFAULT_STYLE_ATTR = 0

            fun createPulseAnimator(
                view: PulseView,
                delay: Long,
            ): AnimatorSet {
                val scaleXAnimator = view.animate(View.SCALE_X, 1f, duration = 1_000)
                val scaleYAnimator = view.animate(View.SCALE_Y, 1f, duration = 1_000)
                val alphaAnimator = view.animate(View.ALPHA, 0f, duration = 350)

                return AnimatorSet()
                    .apply {
                        // Scale X and Y run together for 1000 ms, then alpha runs for 350 ms: 1350
                        // ms per pass after the start delay. The DecelerateInterpolator set on the
                        // outer set applies to its child animations.
                        playSequentially(
                            AnimatorSet().apply { playTogether(scaleXAnimator, scaleYAnimator) },
                            alphaAnimator,
                        )
                        addListener(ReplayingAnimatorListener(this))
                        interpolator = DecelerateInterpolator()
                        startDelay = delay
                    }
            }
        }
    }
