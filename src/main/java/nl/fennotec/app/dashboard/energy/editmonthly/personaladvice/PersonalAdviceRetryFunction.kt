/*
 * Makes a PersonalAdviceViewModel callable as a no-argument function that triggers its
 * onRetryClicked.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PersonalAdviceRetryFunction(value: PersonalAdviceViewModel) :
  FunctionReferenceImpl(0, value, PersonalAdviceViewModel::class.java, "onRetryClicked", "onRetryClicked()V", 0),
  () -> Any? {
  override fun invoke() {
    (this.receiver as PersonalAdviceViewModel).onRetryClicked()
  }
}
