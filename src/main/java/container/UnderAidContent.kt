package container

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import content.UnderAidContent as UnderlaidContent

/**
 * content.UnderAidContent in the mobile dashboard's call form: [content] on the underlay when
 * [enabled], filling the height when [animated].
 */
@Composable
fun UnderAidContent(
    enabled: Boolean,
    animated: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = UnderlaidContent(question = enabled, expanded = animated, modifier = modifier, content = content)
