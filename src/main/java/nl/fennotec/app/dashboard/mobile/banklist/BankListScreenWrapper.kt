/*
 * Stores the arguments for one of two screens so that either one can be drawn again with a new
 * composer. The two public constructors fix the kind. They put the model that differs into one
 * untyped content field and the callback into one untyped function field. Later, invoke casts both
 * fields back according to the kind. Apart from the lowest bit, the flags pass through unchanged.
 */
package nl.fennotec.app.dashboard.mobile.banklist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.generic.content.model.BankItem
import nl.fennotec.app.timeline.view.details.TimelineDetailsContent
import app.timeline.model.TimelineDetailUIModel
import app.content.ui.BankSectionUIModel

// Kind 0 restarts the bank section list, kind 1 the timeline details content.
class BankListScreenWrapper private constructor(private val screenKind: Int, private val onItemClicked: Function1<*, *>, private val modifier: Modifier?, private val content: Any, private val changedFlags: Int, private val defaultFlags: Int) : Function2<Composer, Int, Unit> {

    /**
     * The section model is stored as the content.
     */
    constructor(onItemClicked: (BankItem) -> Unit, bankSectionUIModel: BankSectionUIModel, modifier: Modifier?, changedFlags: Int, defaultFlags: Int) :
        this(0, onItemClicked, modifier, bankSectionUIModel, changedFlags, defaultFlags)

    /**
     * The detail model is stored as the content, and the action button callback goes into the
     * callback field.
     */
    constructor(item: TimelineDetailUIModel, onActionButtonClicked: Function1<*, *>, modifier: Modifier?, changedFlags: Int, defaultFlags: Int) :
        this(1, onActionButtonClicked, modifier, item, changedFlags, defaultFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val changedInt = androidx.compose.foundation.a_2.o(changedFlags or 0x1)
        // Every kind other than 0 takes the timeline branch. The casts work only because each
        // constructor pairs its kind with matching types, so any new constructor must keep that
        // pairing.
        when (screenKind) {
            0 -> BankSectionList(onItemClicked = onItemClicked as (BankItem) -> Unit, bankSectionUIModel = content as BankSectionUIModel, modifier = modifier, composer = composer, changedInt, defaultFlags)
            else -> TimelineDetailsContent(detailUIModel = content as TimelineDetailUIModel, onButtonClick = onItemClicked as (Any?) -> Unit, modifier = modifier, composer = composer, changedInt, defaultFlags)
        }
    }

}
