/*
 * Turns a PersonalAdviceViewModel into a no-argument function that calls onMonthlyAmountClicked on
 * it.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PersonalAdviceMonthlyAmountFunction(value: PersonalAdviceViewModel) :
  FunctionReferenceImpl(0, value, PersonalAdviceViewModel::class.java, "onMonthlyAmountClicked", "onMonthlyAmountClicked()V", 0),
  () -> Any? {
  /**
   * Returns Unit, which satisfies the Any? result of the function type.
   */
  override fun invoke() {
    (this.receiver as PersonalAdviceViewModel).onMonthlyAmountClicked()
  }
}
