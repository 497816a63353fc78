package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.fennotec.app.R

// The contract list's card items as their compiled lambdas call the app's composables, with the
// composer and flags.

/**
 * [nl.fennotec.app.generic.compose.composable.TitledCard] as the list's compiled card items call it:
 * colours as packed values, sizes as floats, three changed masks and
 * the default mask. The items set the modifier, click, title, title colour, badge and icon; every
 * other parameter stays at its default.
 */
internal fun TitledCard(
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") selected: Boolean,
    onClick: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") onLongClick: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") shape: Any?,
    @Suppress("UNUSED_PARAMETER") containerColor: Long,
    @Suppress("UNUSED_PARAMETER") disabledContainerColor: Long,
    @Suppress("UNUSED_PARAMETER") borderColor: Long,
    @Suppress("UNUSED_PARAMETER") shadowColor: Long,
    @Suppress("UNUSED_PARAMETER") shadowOffset: Long,
    @Suppress("UNUSED_PARAMETER") elevation: Float,
    @Suppress("UNUSED_PARAMETER") borderWidth: Float,
    @Suppress("UNUSED_PARAMETER") alpha: Float,
    title: String,
    titleColor: Long,
    @Suppress("UNUSED_PARAMETER") titleOffset: Float,
    badge: Int?,
    badgeTint: Int?,
    icon: Int?,
    @Suppress("UNUSED_PARAMETER") iconTint: Any?,
    @Suppress("UNUSED_PARAMETER") content: Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    @Suppress("UNUSED_PARAMETER") changed2: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    nl.fennotec.app.generic.compose.composable.TitledCard(
        modifier = if (default and 1 != 0) Modifier else modifier,
        onClick = if (default and 8 != 0) null else onClick,
        title = title,
        titleSize = if (default and (1 shl 15) != 0) colorResource(R.color.dim_gray) else Color(titleColor.toULong()),
        badge = if (default and (1 shl 17) != 0) R.drawable.ic_carret_right else badge,
        badgeTint = if (default and (1 shl 18) != 0) R.color.primary_green else badgeTint,
        icon = if (default and (1 shl 19) != 0) null else icon,
    )
}
