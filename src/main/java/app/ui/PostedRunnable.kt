package app.ui

import android.view.View

/** Runs one of two posted actions, chosen by [kind]. */
class PostedRunnable(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
) : Runnable {
    /**
     * The casts follow kind: 0 expects a DashboardSectionKt and a List, any other value expects a
     * View callback and a View.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // A wrong target or argument type throws ClassCastException when the runnable runs.
            0 -> (target as DashboardSectionKt).handler.handle(target.key, argument as List<*>)
            else -> (target as (View) -> Unit).invoke(argument as View)
        }
    }
}
