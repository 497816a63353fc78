// Stand-in for the Lorrovia SDK's obfuscated form field models (not served by any registry): a
// field of a feedback form by its id, holding the user's answer (e stores it, b tells whether
// there is one) and giving it as the submitted form's JSON holds it (a).
package wg

import com.lorrovia.sdk.ubform.sdk.field.model.common.d_2
import org.json.JSONArray
import org.json.JSONObject

abstract class FieldModel<T : Any>(val id: String) : d_2<T>(null) {
    /** Stores the user's answer. */
    fun e(value: T) {
        mValue = value
    }

    /** Whether the field holds an answer. */
    fun b(): Boolean = mValue != null

    override fun a(): Any = mValue ?: JSONObject.NULL

    override fun describeContents(): Int = 0
}

/** A free text field. */
class TextFieldModel(id: String) : FieldModel<String>(id)

/** A multi-line free text field. */
class OpenTextFieldModel(id: String) : FieldModel<String>(id)

/** A single-line free text field. */
class SingleLineFieldModel(id: String) : FieldModel<String>(id)

/** A text shown in the form that takes no answer. */
class PlaceholderFieldModel(id: String) : FieldModel<String>(id)

/** A field whose answer is a step (1 or more). */
class StepperFieldModel(id: String) : FieldModel<Int>(id)

/** A field whose answer is the values of all selected options. */
class MultiSelectFieldModel(id: String) : FieldModel<List<String>>(id) {
    override fun a(): Any = JSONArray(mValue ?: emptyList<String>())
}

/** One option of a picker, by the value sent as the answer when it is picked. */
class PickerOption(val value: String)

/** A field whose answer is the one-based index of the picked option. */
class PickerFieldModel(id: String, val options: List<PickerOption>) : FieldModel<Int>(id)

/**
 * A counter field (e.g. a rating of [maxValue] steps) shown between [prefix] and [suffix]; its
 * stored value counts from 0.
 */
class CounterFieldModel(
    id: String,
    val prefix: String?,
    val suffix: String?,
    val zeroBased: Boolean,
    val maxValue: Int
) : FieldModel<Int>(id) {
    /** The stored value, 0 while the field holds none. */
    val fieldValue: Int
        get() = mValue ?: 0
}
