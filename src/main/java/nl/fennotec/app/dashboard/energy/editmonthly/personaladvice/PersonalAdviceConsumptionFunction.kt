/*
 * Adapts a PersonalAdviceViewModel into a no-argument function that forwards to its
 * onConsumptionClicked.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PersonalAdviceConsumptionFunction(value: PersonalAdviceViewModel) :
  FunctionReferenceImpl(0, value, PersonalAdviceViewModel::class.java, "onConsumptionClicked", "onConsumptionClicked()V", 0),
  () -> Any? {
  override fun invoke() {
    (this.receiver as PersonalAdviceViewModel).onConsumptionClicked()
  }
}
