package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import androidx.activity.OnBackPressedDispatcher

// Index 0 creates the navigator for a fragment; any other index performs a back press.
class FragmentLambda(val index: Int, val context: Any?) : () -> Any? {
  override fun invoke(): Any? {
    val context = context
    // The cast must match the index; a mismatched context throws ClassCastException.
    when (index) {
      0 -> return PersonalAdviceNavigator(context as PersonalAdviceFragment)
      else -> {
        (context as OnBackPressedDispatcher?)?.onBackPressed()
        // A null dispatcher is skipped, but Unit is still returned.
        return Unit
      }
    }
  }
}
