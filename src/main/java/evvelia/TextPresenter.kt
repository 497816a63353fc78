/*
 * Presents a text field: each new string goes to fieldModel.e and then to b.h as a single-item
 * list under the field id.
 */
package evvelia

import ch.a_2
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import wg.TextFieldModel

class TextPresenter(model: TextFieldModel, listener: a_2) :
    FieldPresenter<TextFieldModel, String>(model, listener) {
    override fun f(newValue: String) =
        newValue.let {
            fieldModel.e(it)
            b.h(fieldModel.id, listOf(it))
        }
}
