/*
 * Reads the fragment's IS_FIRST_PAGE_EXTRA_KEY boolean argument, which defaults to true when the
 * key is absent.
 */
package nl.fennotec.app.generic.content.view

class ContentPageFlagSupplier(val fragment: ContentPageFragment) :
  () -> Any {
  override fun invoke(): Any = fragment.requireArguments().getBoolean("IS_FIRST_PAGE_EXTRA_KEY", true)

}
