/*
 * Handles each slider position update by clamping the incoming value into [min, max], picking the
 * matching entry of steps, and writing the thumb centre, both rectangles' corners and the step
 * text into shared state holders. While p2 is true it only tracks the position. When p2 is false
 * it can snap onto the chosen step and then reports that step through onItemSelected.
 */
package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.runtime.f1_2
import a0.c_2
import cl.b_2
import com.google.gson.internal.a_2
import ei.q_2
import jh.r_2
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel
import oi.p_2
import t0.k_2

/**
 * Of the f1_2 holders, only composableSize is read, and invoke writes all the others.
 */
class SliderStepChangeLambda(
    val min: Float,
    val max: Float,
    val step: Float,
    val steps: b_2<StepUIModel>,
    val centerY: Float,
    val snapToSteps: Boolean,
    val onItemSelected: p_2<StepUIModel, Int, q_2>,
    val sliderCenterOffset: f1_2,
    val composableSize: f1_2,
    val smallSliderTopLeftRect: f1_2,
    val smallSliderBottomRightRect: f1_2,
    val bigSliderTopLeftRect: f1_2,
    val bigSliderBottomRightRect: f1_2,
    val amountFromStep: f1_2,
    val moveSlider: f1_2,
) : p_2<c_2, Boolean, q_2> {
    override fun invoke(
        p1: c_2,
        p2: Boolean,
    ): q_2 {
        // min serves both as the lower clamp bound and as the half-width added and subtracted
        // around the thumb centre.
        val halfThickness = min
        // Clamps into [min, max]: with min 10 and max 210, 5 becomes 10 and 300 becomes 210.
        val centeredDx =
            c_2.d(p1.a).let {
                when {
                    it < halfThickness -> halfThickness
                    it > max -> max
                    else -> it
                }
            }
        val startDx = (centeredDx - halfThickness)
        // With min 10 and step 50, a clamped 135 gives startDx 125, and 125 / 50 = 2.5 before
        // a_2.g is applied.
        val midIndex = a_2.g(startDx / step)
        val snappedIndex =
            when {
                midIndex <= 0 -> 0
                // Index 0 and indexes past the end are clamped, and an index in between is used
                // as is. An empty steps list would make this fail.
                midIndex >= steps.size -> steps.lastIndex
                else -> midIndex
            }
        val centerX = centeredDx + halfThickness
        // These writes happen on every call, so the thumb follows the unsnapped position during a
        // drag.
        sliderCenterOffset.setValue(c_2(r_2.c(centeredDx, centerY)))

        // The small rectangle runs from startDx to centerX, and its top sits 2 * min above the
        // value derived from composableSize.
        smallSliderTopLeftRect.setValue(
            c_2(
                r_2.c(
                    startDx,
                    k_2.c((composableSize.value as k_2).a) -
                        (2 * halfThickness),
                ),
            ),
        )

        smallSliderBottomRightRect.setValue(
            c_2(
                r_2.c(centerX, k_2.c((composableSize.value as k_2).a)),
            ),
        )

        // The big rectangle spans the same horizontal range but starts at y 0.
        bigSliderTopLeftRect.setValue(c_2(r_2.c(startDx, 0f)))

        bigSliderBottomRightRect.setValue(
            c_2(
                r_2.c(centerX, k_2.c((composableSize.value as k_2).a)),
            ),
        )

        amountFromStep.setValue(steps[snappedIndex].stepText)

        if (!p2) {
            // Once the drag ends, move the thumb onto the selected step.
            if (snapToSteps) {
                val center =
                    when (snappedIndex) {
                        // With min 10, step 50 and five steps, index 0 gives 10, index 4 gives
                        // max, and index 2 gives 20 + 100 = 120.
                        0 -> halfThickness
                        steps.lastIndex -> (max)
                        else -> halfThickness * 2f + step * snappedIndex
                    }

                val startDx = (center - halfThickness)
                val centerX = center + halfThickness

                sliderCenterOffset.setValue(c_2(r_2.c(center, centerY)))

                smallSliderTopLeftRect.setValue(
                    c_2(
                        r_2.c(
                            startDx,
                            k_2.c((composableSize.value as k_2).a) - halfThickness * 2f,
                        ),
                    ),
                )

                smallSliderBottomRightRect.setValue(
                    c_2(
                        r_2.c(centerX, k_2.c((composableSize.value as k_2).a)),
                    ),
                )

                bigSliderTopLeftRect.setValue(c_2(r_2.c(startDx, 0f)))

                bigSliderBottomRightRect.setValue(
                    c_2(
                        r_2.c(
                            centerX,
                            k_2.c((composableSize.value as k_2).a),
                        ),
                    ),
                )
            }
            // This runs whenever p2 is false, after any snapping, and receives the step together
            // with its index.
            onItemSelected.invoke(steps[snappedIndex], snappedIndex)
        }
        // This is stored on every call, after onItemSelected.
        moveSlider.setValue(p2)
        return q_2.a
    }
}
