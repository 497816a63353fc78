/*
 * Replays either DashboardContent or CategorySection, depending on which public constructor built
 * the instance. Each constructor stores its arguments in the shared untyped fields and sets kind.
 * invoke casts the fields back to the types that constructor took, then makes the call with bit 1
 * of changed forced on.
 */
package nl.fennotec.app.dashboard.allinone

import androidx.compose.runtime.Composer
import faq3.FaqItem
import nl.fennotec.app.support.faq.CategorySection
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer

// Restart lambda shared by two composables; kind selects which one is called again.
class AllInOneSectionLambda private constructor(
    val kind: Int,
    val onClick: Function1<*, Unit>,
    val changed: Int,
    val receiver: Any?,
    val section: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Builds the kind 1 variant: the l_2 value is kept as receiver and the SubCategories as
     * section.
     */
    constructor(
        rc: androidx.compose.foundation.layout.l_2,
        section: FaqItem.SubCategories,
        onClick: Function1<*, Unit>,
        changed: Int,
    ) : this(
        kind = 1,
        onClick = onClick,
        changed = changed,
        receiver = rc,
        section = section
    )

    /**
     * Builds the kind 0 variant. Here section is a second offer callback, which DashboardContent
     * receives after onClick.
     */
    constructor(
        costs: DashboardNavigator?,
        onClick: (DashboardOffer) -> Unit,
        section: (DashboardOffer) -> Unit,
        changed: Int,
    ) : this(
        kind = 0,
        onClick = onClick,
        changed = changed,
        receiver = costs,
        section = section
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // The primary constructor is private, so kind is only ever 0 or 1, and the casts below
        // match the types stored for that kind.
        when (kind) {
            0 -> {
                val costs = receiver as DashboardNavigator?
                val section = section as (DashboardOffer) -> Unit
                val onClick = onClick as (DashboardOffer) -> Unit
                DashboardContent(
                    costs,
                    onClick,
                    section,
                    composer,
                    androidx.compose.foundation.a_2.o(changed or 1)
                )
            }
            else -> {
                val rc = receiver as androidx.compose.foundation.layout.l_2
                val section = section as FaqItem.SubCategories
                val onClick = onClick as (Any?) -> Unit
                CategorySection(
                    rc,
                    section,
                    onClick,
                    composer,
                    androidx.compose.foundation.a_2.o(changed or 1)
                )
            }
        }
    }
}
