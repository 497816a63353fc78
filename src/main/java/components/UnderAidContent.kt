package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import content.UnderAidContent as UnderlaidContent

/**
 * content.UnderAidContent in the offer cards' call form: [body] on the underlay when [isLoading],
 * filling the height when [withoutShadow].
 */
@Composable
fun UnderAidContent(
    isLoading: Boolean,
    withoutShadow: Boolean,
    modifier: Modifier = Modifier,
    body: @Composable () -> Unit,
) = UnderlaidContent(question = isLoading, expanded = withoutShadow, modifier = modifier, content = body)
