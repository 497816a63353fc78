/*
 * Presents a multi-select field: each new list of selected strings goes to fieldModel.e and is
 * passed unchanged, with the field id, to b.h.
 */
package evvelia

import ch.a_2
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import wg.MultiSelectFieldModel

class MultiSelectPresenter(model: MultiSelectFieldModel, listener: a_2) :
    FieldPresenter<MultiSelectFieldModel, List<String>>(model, listener) {
    override fun f(newValue: List<String>) =
        newValue.let {
            fieldModel.e(it)
            b.h(fieldModel.id, it)
        }
}
