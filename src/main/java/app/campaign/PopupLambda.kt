/*
 * Stores the arguments of one call to either CampaignPopup or TimelineScreen and repeats that call
 * whenever it is invoked with a Composer. The kind field, set by whichever constructor was used,
 * picks the branch. The untyped firstArg and secondArg fields are cast back to their real types in
 * invoke.
 */
package app.campaign

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.fennotec.app.presentation.timeline.TimelineViewModel
import nl.fennotec.app.timeline.view.TimelineScreen

/**
 * kind is 0 for CampaignPopup and 1 for TimelineScreen, and firstArg and secondArg are typed Any?
 * so that both argument shapes fit the same fields.
 */
class PopupLambda : Function2<Composer, Int, Unit> {
    @JvmField val kind: Int
    @JvmField val firstArg: Any?
    @JvmField val modifier: Modifier
    @JvmField val secondArg: Any?
    @JvmField val changedFlags: Int
    @JvmField val defaultFlags: Int

    constructor(
        firstArg: NavController,
        modifier: Modifier,
        secondArg: TimelineViewModel,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        kind = 1
        this.firstArg = firstArg
        this.modifier = modifier
        this.secondArg = secondArg
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }
    /**
     * firstArg is passed first in invoke, so it becomes onPositiveClicked and secondArg becomes
     * onNegativeClicked.
     */
    constructor(
        firstArg: Function0<*>,
        secondArg: Function0<*>,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        kind = 0
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The incoming p2 is ignored and the stored changedFlags is used with its lowest bit set, so 6
     * becomes 7 and 7 stays 7.
     */
    override fun invoke(p1: Composer, p2: Int) {
        if (kind == 0) {
            // These unchecked casts depend on the kind-0 constructor having stored Function0
            // values in both fields.
            CampaignPopup(
                firstArg as Function0<Unit>,
                secondArg as Function0<Unit>,
                modifier,
                p1,
                androidx.compose.foundation.a_2.o(changedFlags or 1),
                defaultFlags,
            )
        } else {
            TimelineScreen(
                firstArg as NavController,
                modifier,
                secondArg as TimelineViewModel,
                p1,
                androidx.compose.foundation.a_2.o(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
