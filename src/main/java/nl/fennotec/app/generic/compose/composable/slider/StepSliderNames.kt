package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel

// The names that StepSlider's callers and StepSlider itself use for what the tree holds under
// other names: the extra credit screen's parameter names, a step's text (StepUIModel keeps it
// private behind getStepText()) and the x of SliderEvent.Move's packed position.

/** [StepSlider] under the parameter names the extra credit screen calls it with. */
@Composable
internal fun <T> StepSlider(
    steps: List<StepUIModel<T>>,
    onStepSelected: (StepUIModel<T>, Int) -> Unit,
    initialStepIndex: Int,
    initialThumbValue: StepUIModel<T>,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) = StepSlider(
    modifier = modifier,
    steps = steps.toImmutableList(),
    onItemSelected = onStepSelected,
    initialStep = initialStepIndex,
    initialThumbValue = initialThumbValue,
    isEnabled = enabled,
)

/** The text a step shows. */
internal val <T> StepUIModel<T>.stepText: String get() = getStepText()

/** The x of a position packed as Offset packs it (SliderEvent.Move's position). */
internal val Long.x: Float get() = geometry.Offset.x(this)

/** [StepSlider] as the monthly amount screen calls it: the thumb starts on [stepIndex] showing [thumbValue]. */
@Composable
internal fun <T> StepSlider(
    modifier: Modifier = Modifier,
    steps: kotlinx.collections.immutable.ImmutableList<StepUIModel<T>>,
    onValueChange: (StepUIModel<T>, Int) -> Unit,
    stepIndex: Int,
    thumbValue: StepUIModel<T>,
) = StepSlider(
    modifier = modifier,
    steps = steps,
    onItemSelected = onValueChange,
    initialStep = stepIndex,
    initialThumbValue = thumbValue,
    isEnabled = true,
)
