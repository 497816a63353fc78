/*
 * Presents a single-line text field: f delegates to setText, which gives the string to
 * fieldModel.e and then sends it to b.h as a one-element ArrayList under the field id.
 */
package evvelia

import ch.a_2
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import wg.SingleLineFieldModel

class SingleLinePresenter(model: SingleLineFieldModel, listener: a_2) :
    FieldPresenter<SingleLineFieldModel, String>(model, listener) {
    override fun f(newValue: String) =
        newValue.let {
            setText(it)
        }

    fun setText(value: String) =
        value.let {
            fieldModel.e(it)
            b.h(fieldModel.id, arrayListOf(it))
        }
}
