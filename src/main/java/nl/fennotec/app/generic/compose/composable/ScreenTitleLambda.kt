/*
 * Makes a TitledCard call again from twenty-six captured values whenever invoked with a Composer.
 * The colours and shadowOffset are held as raw Long values and forwarded untouched. The same holds
 * for the nullable click handlers, the untyped three-argument content function and the optional
 * badge, icon and tints.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.j2_2

class ScreenTitleLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val onClick: (() -> Unit)?,
    val onLongClick: (() -> Unit)?,
    val shape: j2_2,
    val containerColor: Long,
    val disabledContainerColor: Long,
    val borderColor: Long,
    val shadowColor: Long,
    val shadowOffset: Long,
    val elevation: Float,
    val borderWidth: Float,
    val alpha: Float,
    val title: String,
    val titleColor: Long,
    val titleOffset: Float,
    val badge: Int?,
    val badgeTint: Int?,
    val icon: Int?,
    val iconTint: Color?,
    val content: Function3<*, *, *, *>,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Named arguments tie each value to its TitledCard parameter, so reordering the fields
        // here cannot shift them. Of the three changed words, only the first gets its lowest bit
        // set. changed1 and changed2 pass through a_2.o as stored, and defaults is not touched.
        TitledCard(
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            onClick = onClick,
            onLongClick = onLongClick,
            shape = shape,
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor,
            borderColor = borderColor,
            shadowColor = shadowColor,
            shadowOffset = shadowOffset,
            elevation = elevation,
            borderWidth = borderWidth,
            alpha = alpha,
            title = title,
            titleColor = titleColor,
            titleOffset = titleOffset,
            badge = badge,
            badgeTint = badgeTint,
            icon = icon,
            iconTint = iconTint,
            content = content,
            composer = p1,
            changed = a_2.o(changed or 1),
            changed1 = a_2.o(changed1),
            changed2 = a_2.o(changed2),
            defaults = defaults,
        )
    }
}
