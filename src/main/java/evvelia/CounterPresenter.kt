/*
 * Presents a counter field: f routes each integer through setCount, which passes it to
 * fieldModel.e and sends it to b.h as one string under the field id. formatProgress builds a
 * "current/max" label from the model's zeroBased flag, maxValue and fieldValue.
 */
package evvelia

import ch.a_2
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import wg.CounterFieldModel

class CounterPresenter(
    model: CounterFieldModel,
    listener: a_2,
) : FieldPresenter<CounterFieldModel, Int>(model, listener) {
    /**
     * A null prefix or suffix becomes an empty string, so callers can concatenate them without
     * null checks.
     */
    val prefix: String = model.prefix ?: ""
    val suffix: String = model.suffix ?: ""

    override fun f(newValue: Int) =
        newValue.let {
            setCount(it)
        }

    fun setCount(count: Int) =
        count.let {
            fieldModel.e(it)
            b.h(fieldModel.id, listOf(it.toString()))
        }

    fun formatProgress(): String {
        // A zero-based counter always shows 10 as its maximum; otherwise a non-positive maxValue
        // also falls back to 10, so maxValue 0 gives "x/10".
        val maxValue = if (fieldModel.zeroBased) 10 else fieldModel.maxValue.takeIf { it > 0 } ?: 10
        // When fieldModel.b() is true and the counter is not zero-based, the value is shown one
        // higher, so fieldValue 3 gives "4"; when b() is false, 0 or 1 is shown.
        val currentValue =
            when {
                fieldModel.b() && fieldModel.zeroBased -> fieldModel.fieldValue
                fieldModel.b() -> fieldModel.fieldValue + 1
                fieldModel.zeroBased -> 0
                else -> 1
            }
        return "$currentValue/$maxValue"
    }

    fun currentValue(): Int = if (fieldModel.b()) fieldModel.fieldValue else 0
}
