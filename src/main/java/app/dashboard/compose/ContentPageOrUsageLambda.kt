/*
 * Repeats either a UsageCard call or a ContentPage call with stored arguments when invoked with a
 * composer. Each constructor fixes kind and fills the shared subject and action fields with the
 * types its branch casts back. The casts in invoke therefore hold as long as kind is only set by a
 * constructor.
 */
package app.dashboard.compose

import com.jalsanix.generic.content.compose.presentation.ContentPageViewModel
import dashboard2.MobileUsageBar
import nl.fennotec.app.generic.content.view.ContentPage
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType

class ContentPageOrUsageLambda : (Any?, Any?) -> Unit {
    /**
     * 0 means the usage card and 1 the content page. invoke treats any value other than 0 as the
     * content page.
     */
    val kind: Int
    /**
     * Holds the card type or the view model, depending on kind. action holds the usage bar or the
     * back-press callback.
     */
    val subject: Any
    val action: Any
    val flag: Boolean
    val modifier: androidx.compose.ui.f_2

    val changedBits: Int
    val defaultBits: Int

    constructor(
        type: MobileUsageCardType,
        bar: MobileUsageBar,
        modifier: androidx.compose.ui.f_2,
        flag: Boolean,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 0
        subject = type
        action = bar
        this.flag = flag
        this.modifier = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    constructor(
        model: ContentPageViewModel,
        flag: Boolean,
        onBackPressed: () -> Unit,
        modifier: androidx.compose.ui.f_2,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 1
        subject = model
        action = onBackPressed
        this.flag = flag
        this.modifier = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?) {
        val kind = this.kind
        val changed = changedBits
        val composer = p1 as androidx.compose.runtime.i_2
        p2 as Int
        // Both branches pass changedBits through a_2.o with bit 1 set, and defaultBits unchanged.
        if (kind == 0) {
            UsageCard(
                subject as MobileUsageCardType,
                action as MobileUsageBar,
                modifier,
                flag,
                composer,
                androidx.compose.foundation.a_2.o(changed or 1),
                defaultBits,
            )
        } else {
            ContentPage(
                subject as ContentPageViewModel,
                flag,
                action as () -> Unit,
                modifier,
                composer,
                androidx.compose.foundation.a_2.o(changed or 1),
                defaultBits,
            )
        }
    }
}
