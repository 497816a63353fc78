/*
 * Presents a picker field with 1-based indexes: f delegates to selectOption, which passes the raw
 * index to fieldModel.e and sends the value of the matching option to b.h.
 */
package evvelia

import ch.a_2
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import wg.PickerFieldModel

class PickerPresenter(model: PickerFieldModel, listener: a_2) :
    FieldPresenter<PickerFieldModel, Int>(model, listener) {
    override fun f(newValue: Int) =
        newValue.let {
            selectOption(it)
        }

    fun selectOption(pickerIndex: Int) {
        fieldModel.e(pickerIndex)
        val value =
            if (pickerIndex in 1..fieldModel.options.size) {
                fieldModel.options[pickerIndex - 1].value
            } else {
                ""
            }

        b.h(fieldModel.id, listOf(value))
    }
}
