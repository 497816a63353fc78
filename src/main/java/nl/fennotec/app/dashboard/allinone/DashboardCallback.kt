/*
 * Chooses its action by kind. With 0, target is cast to the fragment and wrapped in a new holder.
 * With 1, target is invoked as a function. Any other value calls onBackPressed on target when
 * target is non-null.
 */
package nl.fennotec.app.dashboard.allinone

import androidx.activity.OnBackPressedDispatcher

class DashboardCallback(
    private val kind: Int,
    private val target: Any?
) : Function0<Any> {
  override fun invoke(): Any {
    return when (kind) {
      0 -> AllInOneDashboardFragmentHolder(target as AllInOneDashboardFragment)
      1 -> (target as () -> Unit).invoke()
      else -> {
        (target as OnBackPressedDispatcher?)?.onBackPressed()
        Unit
      }
    }
  }
}
