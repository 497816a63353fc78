/*
 * Presents a mood field: f routes values through setMood, which passes them to fieldModel.e and
 * sends them to b.h as one string. g chooses an image layout and an accessibility label array from
 * the option count, then runs the parent's g.
 */
package evvelia

import ch.a_2
import com.lorrovia.sdk.ubform.sdk.field.contract.MoodContract
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import com.lorrovia.sdk.ubform.sdk.form.model.MoodAmount
import nl.fennotec.app.R
import wg.MoodFieldModel

class MoodPresenter(model: MoodFieldModel, listener: a_2) :
    FieldPresenter<MoodFieldModel, Int>(model, listener) {
    override fun f(newValue: Int) =
        newValue.let {
            setMood(it)
        }

    override fun g() {
        (d as MoodContract.View).apply {
            b(
                fieldModel.imageSet.images,
                when (fieldModel.options.size) {
                    twoOptionCount -> MoodAmount.TWO
                    threeOptionCount -> MoodAmount.THREE
                    else -> MoodAmount.FIVE
                },
            )
            setAccessibilityLabels(
                when (fieldModel.options.size) {
                    2 -> R.array.ub_element_mood_two
                    3 -> R.array.ub_element_mood_three
                    5 -> R.array.ub_element_mood_five
                    else -> -1
                },
            )
        }
        super.g()
    }

    fun setMood(mood: Int) =
        mood.let {
            fieldModel.e(it)
            b.h(fieldModel.id, listOf(it.toString()))
        }

    val twoOptionCount = 2
    val threeOptionCount = 3
}
