/*
 * Builds the confirmation sheet model for ordering an all-in-one TV package or a phone (VoIP)
 * package, taking every text from the injected strings. Each overload formats the monthly price in
 * cents once and uses it in one of two places: as the shown costs, with terms, when adding or
 * upgrading, or inside the second selling point otherwise. Both always give exactly three selling
 * points.
 */
package app.allinone.confirm

import app.format.formatCents
import nl.fennotec.app.domain.product.allinone.model.tv.TvPackage
import nl.fennotec.app.domain.product.allinone.model.voip.VoipPackage
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

/**
 * Holds no state but the strings, so each call builds a fresh, independent model.
 */
class AllInOneConfirmMapper(val strings: AllInOneConfirmStrings) {

    /**
     * The TV confirmation: an upgrade picks the "append" titles, selling points and button text,
     * while any other order uses the plain texts.
     */
    fun createConfirmModel(details: TvPackage, isUpgrade: Boolean): AllInOneConfirmUIModel {

        // Used in costs for an upgrade and in the second selling point otherwise, never in both.
        val price = details.monthlyPriceCents.formatCents()

        val subtitle = if (isUpgrade) strings.appendSubtitle() else strings.subtitle()
        val title = if (isUpgrade) strings.appendTitle(details.name) else strings.title(details.name)

        // Three selling points in fixed order; toList hands out a read-only list, not the builder.
        val usps = mutableListOf<String>().apply {
            if (isUpgrade) {
                add(strings.appendFirstUsp())
                add(strings.appendSecondUsp())
                add(strings.appendLastUsp())
            } else {
                add(strings.firstUsp())
                add(strings.secondUsp(price))
                add(strings.lastUsp())
            }
        }.toList()

        val confirmButtonText = if (isUpgrade) strings.appendConfirmButtonText() else strings.confirmButtonText()

        // isAppend and showTerms both follow isUpgrade, so terms only appear when costs are shown.
        return AllInOneConfirmUIModel(
            id = details.id,
            isAppend = isUpgrade,
            subtitle = subtitle,
            title = title,
            costs = if (isUpgrade) price else null,
            usps = usps,
            showTerms = isUpgrade,
            confirmButtonText = confirmButtonText,
            packageName = details.name
        )
    }

    /**
     * The confirmation of a phone (VoIP) package order: what the sheet says before the package is
     * added ([isAppend]) or removed, with the phone package texts.
     */
    fun createConfirmModel(voipPackage: VoipPackage, isAppend: Boolean): AllInOneConfirmUIModel {
        val price = voipPackage.pricePerMonthCents.formatCents()
        // Adding shows the monthly price beside the subtitle and the terms; removing names the
        // price in its second selling point instead.
        return AllInOneConfirmUIModel(
            id = voipPackage.id,
            isAppend = isAppend,
            title = if (isAppend) strings.getAddPackageNameTitle(voipPackage.title) else strings.getVoipRemovePackageNameTitle(voipPackage.title),
            subtitle = if (isAppend) strings.getAddTitle() else strings.getRemoveTitle(),
            costs = if (isAppend) price else null,
            usps = if (isAppend) {
                listOf(strings.getVoipAddPackageUsp1(), strings.getVoipAddPackageUsp2(), strings.getVoipAddPackageUsp3())
            } else {
                // Only the second removal point takes the price; the other two are fixed texts.
                listOf(strings.getVoipRemovePackageUsp1(), strings.getVoipRemovePackageUsp2(price), strings.getVoipRemovePackageUsp3())
            },
            showTerms = isAppend,
            confirmButtonText = if (isAppend) strings.getAddConfirmButton() else strings.getRemoveConfirmButton(),
            packageName = voipPackage.title,
        )
    }
}
