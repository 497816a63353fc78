package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model

import java.io.Serializable

/**
 * Represents a step with the text shown for it and the actual value it stands for.
 *
 * @property stepText Represents the text for a step.
 * @property stepActualValue Represents the actual Value of the step.
 */
data class StepUIModel<T>(@get:JvmName("stepText") val stepText: String, @get:JvmName("stepActualValue") val stepActualValue: T) : Serializable {
    /**
     * Properties are private, so these getters are the only read access outside the class.
     */
    fun getStepActualValue() = stepActualValue
    fun getStepText() = stepText
}
