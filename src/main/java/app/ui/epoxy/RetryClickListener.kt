/*
 * On click, switches the error view to loading first, then runs the retry callback if one was
 * given.
 */
package app.ui.epoxy

import android.view.View
import nl.fennotec.app.generic.widget.ErrorLoadingView

class RetryClickListener(
    val errorView: ErrorLoadingView,
    val onRetry: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View) {
        errorView.showLoading()
        onRetry?.invoke()
    }
}
