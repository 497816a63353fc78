/*
 * Forwards a back press to the host activity's OnBackPressedDispatcher, which runs its registered
 * callbacks; if the fragment has no activity, invoking it does nothing.
 */
package nl.fennotec.app.generic.content.view

class ContentPageBackPressAction(private val fragment: ContentPageFragment) : () -> Unit {
  override fun invoke() {
    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
  }
}
