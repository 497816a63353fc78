/*
 * Presents a stepper field whose steps start at 1: f delegates to setStep, which passes valid
 * steps to fieldModel.e and sends them to b.h as one string.
 */
package evvelia

import ch.a_2
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import wg.StepperFieldModel

class StepperPresenter(model: StepperFieldModel, listener: a_2) :
    FieldPresenter<StepperFieldModel, Int>(model, listener) {
    override fun f(newValue: Int) =
        newValue.let {
            setStep(it)
        }

    fun setStep(step: Int) =
        step.let {
            // A step below 1 passes 1 to fieldModel.e and returns early, so b.h is not called; for
            // example, 0 or -3 sends nothing.
            if (it < 1) {
                fieldModel.e(1)
                return@let
            }
            fieldModel.e(it)
            b.h(fieldModel.id, listOf(it.toString()))
        }
}
