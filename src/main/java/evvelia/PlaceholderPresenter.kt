/*
 * Presents a placeholder field: f ignores every incoming string, so neither fieldModel nor b.h is
 * called from here.
 */
package evvelia

import ch.a_2
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import wg.PlaceholderFieldModel

class PlaceholderPresenter(model: PlaceholderFieldModel, listener: a_2) :
    FieldPresenter<PlaceholderFieldModel, String>(model, listener) {
    override fun f(newValue: String) {
        // Placeholder hasn't result
    }
}
