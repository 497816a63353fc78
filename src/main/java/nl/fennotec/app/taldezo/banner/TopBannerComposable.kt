/*
 * Holds TopBanner's arguments; invoking it calls TopBanner again with them, the given composer and
 * changedFlags with its lowest bit set.
 */
package nl.fennotec.app.taldezo.banner

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2
import banner.TopBannerUIModel

class TopBannerComposable(
    val model: TopBannerUIModel,
    val onDismiss: () -> Unit,
    val modifier: f_2,
    val changedFlags: Int,
    val defaultFlags: Int
) : (i_2, Int) -> Unit
{
    override fun invoke(composer: i_2, force: Int)
    {
        TopBanner(model, onDismiss, modifier, composer, androidx.compose.foundation.a_2.o(changedFlags or 1), defaultFlags)
    }
}
