/*
 * Passes the present's info url to the click callback, and does nothing when that url is null.
 */
package nl.fennotec.app.crosssell

import app.crosssell2.CrossSellPresent

class PresentClickAction(
    private val present: CrossSellPresent,
    private val onPresentClicked: (String) -> Unit
) : () -> Unit {
  override fun invoke() {
    present.infoUrl?.let(onPresentClicked)
  }
}
