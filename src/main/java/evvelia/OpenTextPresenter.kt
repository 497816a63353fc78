/*
 * Presents an open-text field: each new string goes to fieldModel.e and then to b.h as a one-item
 * list under the field id.
 */
package evvelia

import ch.a_2
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import wg.OpenTextFieldModel

class OpenTextPresenter(model: OpenTextFieldModel, listener: a_2) :
    FieldPresenter<OpenTextFieldModel, String>(model, listener) {
    override fun f(newValue: String) {
        fieldModel.e(newValue)
        b.h(fieldModel.id, listOf(newValue))
    }
}
