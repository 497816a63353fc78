/*
 * Builds Material snackbars with a rounded, tinted background, styled message and action text, and
 * an optional view placed before the message. makeSnackbar does all the work: it finds a host
 * layout by walking up from the given view, creates the bar there, then restyles its text,
 * background and action. The two other methods only fill in its arguments. showErrorSnackbar
 * returns a red bar that is not yet shown, so the caller must call show(). showProgressSnackbar
 * adds a white spinner, shows the bar at once and leaves it up until the caller dismisses it.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import nl.fennotec.app.R

/**
 * Singleton to handle an easy snackbar creation
 */
object SnackbarHelper {
    /**
     * Duration given to the bar when indefinite is true, in place of Snackbar.LENGTH_SHORT.
     */
    private const val INFINITE = -2

    /**
     * Generic function to create a snackbar
     *
     * @param view The view to find a parent from.
     * @param message The text to show.
     * @param indefinite Shows the snackbar indefinitely
     * @param backgroundColor Background color of the snackbar.
     * @param actionText Text for the snackbar action button.
     * @param progressView View for the snackbar progress bar icon, null for hidden
     * @param onActionClick Callback for the snackbar action click.
     * @param styleMessage Style for the snackbar message
     * @param styleAction Style for the snackbar action button
     * @return The Snackbar instance ready to be shown.
     */
    fun makeSnackbar(
        view: View,
        message: String,
        indefinite: Boolean = false,
        @ColorRes backgroundColor: Int = R.color.onyx,
        @StringRes actionText: Int? = null,
        progressView: View? = null,
        onActionClick: (() -> Unit)? = null,
        @StyleRes styleMessage: Int = R.style.BtBody1Light,
        @StyleRes styleAction: Int = R.style.BtBody1LightBold
    ): Snackbar {
        val duration = if (indefinite) INFINITE else Snackbar.LENGTH_SHORT


        // Walks up the ancestors and stops at the first CoordinatorLayout or at the FrameLayout
        // with id android.R.id.content. Any other FrameLayout overwrites parent, so the outermost
        // one passed stays as the fallback. For example, with view in FrameLayout A, in a
        // LinearLayout, in FrameLayout B, the result is B.
        var parent: ViewGroup? = null
        var currentView: View? = view
        while (currentView != null) {
            if (currentView is CoordinatorLayout) {
                parent = currentView
                break
            } else if ((currentView is FrameLayout)) {
                if (currentView.id == android.R.id.content) {
                    parent = currentView
                    break
                }
                // Keep the outermost FrameLayout seen as a fallback
                parent = currentView
            }

            val newParent = currentView.parent
            // The walk ends when an ancestor is not a View, such as the top of the hierarchy.
            currentView = (newParent as? View)
        }
        // Reached only if no CoordinatorLayout or FrameLayout exists above or at the given view.
        if (parent == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val tmpAttrs = context.obtainStyledAttributes(intArrayOf(R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle))
        val actionTextColorAlpha = tmpAttrs.getResourceId(0, -1)
        val animationMode = tmpAttrs.getResourceId(1, -1)
        tmpAttrs.recycle()

        val layout = inflater.inflate(
            if (actionTextColorAlpha == -1 || animationMode == -1) R.layout.design_layout_snackbar_include else R.layout.mtrl_layout_snackbar_include,
            parent,
            false
        ) as SnackbarContentLayout

        val bar = Snackbar.make(context, parent, message, duration)
        val content = ((bar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
        content.text = message
        bar.duration = duration

        // The !! throws if the bar's layout has no snackbar_text view.
        val textView = bar.view.findViewById<TextView>(R.id.snackbar_text)!!

        textView.setTextAppearance(styleMessage)
        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        // Long messages wrap to at most five lines.
        textView.maxLines = 5


        // The progress view gets a fixed width from snackbar_progress_bar_size, full height and 16
        // spacing on both sides. It is inserted at index 0 so it sits before the message.
        // Android's addView throws if this view already has a parent.
        if (progressView != null) {
            val params = FrameLayout.LayoutParams(
                progressView.context.resources.getDimensionPixelSize(R.dimen.snackbar_progress_bar_size),
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                marginEnd =
                    progressView.context.resources.getDimensionPixelSize(R.dimen.spacing_16)
                marginStart =
                    progressView.context.resources.getDimensionPixelSize(R.dimen.spacing_16)
            }
            progressView.layoutParams = params
            (textView.parent as SnackbarContentLayout).addView(progressView, 0)
        }

        // The drawable only gives the shape; the colour comes from the tint set from
        // backgroundColor.
        val snackbarView = bar.view
        // Set the background drawable
        snackbarView.background =
            ContextCompat.getDrawable(context, R.drawable.bg_snackbar_round_rectangle)
        snackbarView.backgroundTintList =
            ContextCompat.getColorStateList(context, backgroundColor)


        // The action button exists only when actionText is given; its style is set before the
        // action is attached. With a null onActionClick, a click runs nothing here.
        if (actionText != null) {
            val actionButton = snackbarView.findViewById<TextView>(R.id.snackbar_action)!!
            actionButton.setTextAppearance(styleAction)
            bar.setAction(actionText) {
                onActionClick?.invoke()
            }
        }
        return bar
    }

    /**
     * Resolves the message from the view's context and uses the red notification background. The
     * bar is returned without being shown.
     */
    fun showErrorSnackbar(
        view: View,
        @StringRes message: Int,
        @StringRes actionText: Int? = null,
        onActionClick: (() -> Unit)? = null
    ): Snackbar {

        val errorMessage = view.context.getString(message)
        return makeSnackbar(
            view,
            errorMessage,
            backgroundColor = R.color.primary_notification_red,
            actionText = actionText,
            onActionClick = onActionClick,
        )
    }

    /**
     * Unlike showErrorSnackbar, this shows the bar itself. Because it is indefinite, the caller
     * must keep the returned bar and dismiss it.
     */
    fun showProgressSnackbar(view: View, @StringRes messageId: Int): Snackbar {

        val text = view.context.getString(messageId)
        val progressBar = ProgressBar(view.context)
        progressBar.indeterminateTintList = ContextCompat.getColorStateList(progressBar.context, R.color.white)
        val snackbar =
            makeSnackbar(view, text, indefinite = true, progressView = progressBar)
        snackbar.show()
        return snackbar
    }
}
