package app.allinone.confirm

import app.format.formatCents
import nl.fennotec.app.domain.product.allinone.model.voip.VoipPackage
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

/**
 * The confirmation of a phone (VoIP) package order: what the sheet says before the package is added
 * ([isAppend]) or removed. The phone counterpart of [AllInOneConfirmMapper], with the phone
 * package texts.
 */
class AllInOneOrderConfirmationDispatcher(private val strings: AllInOneConfirmStrings) {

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
                listOf(strings.getVoipRemovePackageUsp1(), strings.getVoipRemovePackageUsp2(price), strings.getVoipRemovePackageUsp3())
            },
            showTerms = isAppend,
            confirmButtonText = if (isAppend) strings.getAddConfirmButton() else strings.getRemoveConfirmButton(),
            packageName = voipPackage.title,
        )
    }
}
