/*
 * Renders the onboarding skip label as tappable text inside an animated-visibility block. A tap
 * calls the stored onSkip callback and shows a bounded ripple as feedback.
 */
package nl.fennotec.app.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.rememberRipple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.OnyxAltText

internal class SkipButtonContent(
    private val onSkip: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        it: Int,
    ) {
        val skipLabel: String = stringResource(id = R.string.onboarding_skip_button)
        // remember keeps one interaction source across recompositions, so the pressed state that
        // drives the ripple is not reset when the label recomposes.
        val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
        // clickable comes before padding in the modifier chain, so the touch target and the ripple
        // cover the padded area and not just the text. The unspecified radius and color leave the
        // ripple at its default size and color.
        OnyxAltText(
            text = skipLabel,
            modifier =
                Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication =
                            rememberRipple(
                                bounded = true,
                                radius = Dp.Unspecified,
                                color = Color.Unspecified,
                            ),
                        enabled = true,
                        role = null,
                        onClick = onSkip,
                    )
                    .padding(all = Dimens.padding),
        )
    }
}
