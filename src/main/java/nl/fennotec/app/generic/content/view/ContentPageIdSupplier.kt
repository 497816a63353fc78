/*
 * Wraps the fragment's PAGE_ID_EXTRA_KEY argument with ProductHelper.parametersOf; missing
 * arguments or a missing key yield an empty string.
 */
package nl.fennotec.app.generic.content.view

import helper.ProductHelper

class ContentPageIdSupplier(val fragment: ContentPageFragment) :
  () -> Any? {
  override fun invoke(): Any? =
    ProductHelper.parametersOf(arrayOf<Any?>(fragment.arguments?.getString("PAGE_ID_EXTRA_KEY") ?: ""))

}
