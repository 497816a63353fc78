/*
 * Wraps a PersonalAdviceViewModel as a zero-argument function that calls its onCloseClicked when
 * invoked.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PersonalAdviceCloseFunction(value: PersonalAdviceViewModel) :
  FunctionReferenceImpl(0, value, PersonalAdviceViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0),
  () -> Any? {
  /**
   * Casts the stored receiver back to the view model passed in.
   */
  override fun invoke() {
    (this.receiver as PersonalAdviceViewModel).onCloseClicked()
  }
}
