/*
 * Adapts the support contact composables to calls that carry a Composer, changed flags and a
 * default mask. Each passes LoweredCalls.compose its composer and a block that calls the ordinary
 * composable, and the changed flags are never read. A set mask bit 1 shl n marks parameter n of
 * the ordinary call as defaulted. So orDefault gets the modifier's position in that call: 2 for
 * CallingCard (mask 4) and 3 for StatusBadge (mask 8), even though StatusBadge's own signature
 * puts the modifier sixth. SupportContactScreen takes a nullable composer and throws
 * NullPointerException when it is null.
 */
package nl.fennotec.app.support.contact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import uimodel.SupportContactUiModel
import viewmodel.SupportContactViewModel
import nl.fennotec.app.generic.compose.composable.orDefault

/**
 * [SupportContactScreen] as the support tab's compiled (lowered) graph calls it: with the composer,
 * changed flags and a default mask (bit 2: the view model, [evt], at its default).
 */
fun SupportContactScreen(
    navController: NavController,
    evt: SupportContactViewModel?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer!!) {
    // Bit 2 is the view model's position 1; when it is set, or when evt is null, the one-argument
    // overload lets the screen obtain its own view model, so under defaults 2 a passed evt is
    // ignored.
    if (defaultFlags and 2 != 0 || evt == null) SupportContactScreen(navController) else SupportContactScreen(navController, evt)
}

/** The modifier of a lowered call: Modifier where bit [bit] of [defaults] says default. */
/** [CallingCard] as its restart lambda calls it; bit 4 of [defaults]: modifier at its default. */
internal fun CallingCard(
    uiModel: SupportContactUiModel.Calling,
    onClickCall: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) { CallingCard(uiModel, onClickCall, modifier.orDefault(defaults, 2)) }

/** [ExpandableCard] as its restart lambda calls it, the content compiled; bit 4 of [defaults]: modifier at its default. */
@Suppress("UNCHECKED_CAST")
internal fun ExpandableCard(
    title: String,
    titleIconRes: Int,
    modifier: Modifier?,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // content arrives in its (Composer, Int) form and is cast, unchecked, to the composable
    // function type that ExpandableCard takes.
    ExpandableCard(title, titleIconRes, modifier.orDefault(defaults, 2), content as @Composable () -> Unit)
}

/** [ContactContent] as its restart lambda calls it; bit 128 of [defaults]: modifier at its default. */
internal fun ContactContent(
    uiModel: SupportContactUiModel,
    onBackPressed: () -> Unit,
    onClickStartChat: () -> Unit,
    onClickCall: () -> Unit,
    onClickMobileEmailInfo: () -> Unit,
    onClickAllInOneEmailInfo: () -> Unit,
    onClickEnergyEmailInfo: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is parameter 7 of ContactContent, counting uiModel as 0, so its bit is 1 shl 7
    // = 128.
    ContactContent(
        uiModel, onBackPressed, onClickStartChat, onClickCall, onClickMobileEmailInfo, onClickAllInOneEmailInfo,
        onClickEnergyEmailInfo, modifier.orDefault(defaults, 7),
    )
}

/** [StatusBadge] as its restart lambda calls it (colours and flags first); bit 8 of [defaults]: modifier at its default. */
internal fun StatusBadge(
    color: Int,
    textColor: Int,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    text: String,
) = LoweredCalls.compose(composer) { StatusBadge(text, color, textColor, modifier.orDefault(defaults, 3)) }

/** [ChatCard] as a restart lambda calls it (as supportContactContent); bit 4 of [defaults]: modifier at its default. */
fun supportContactContent(
    uiModel: SupportContactUiModel,
    onClickStartChat: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) { ChatCard(uiModel, onClickStartChat, modifier.orDefault(defaults, 2)) }
