/*
 * Declares the closed set of actions the mobile dashboard can emit. Each case carries only the
 * data its destination needs, and destinations that need no data are singleton objects.
 */
package nl.fennotec.app.presentation.dashboard.mobile

import nl.fennotec.app.domain.news.model.NewsDetail

sealed interface MobileAction {
    data class OpenNewsDetail(val newsDetail: NewsDetail) : MobileAction
    data class OpenBuyExtraCredit(val amount: String?) : MobileAction
    data class OpenBuyExtraData(val daysLeft: Int?) : MobileAction
    data object OpenContractScreen : MobileAction
    data object OpenInvoicesScreen : MobileAction
    data object OpenSimCardScreen : MobileAction
    data object OpenActivateSimCard : MobileAction
    data class OpenContentPage(val id: String) : MobileAction
    /**
     * Both fields have fixed defaults, so OpenSms() with no arguments uses the preset recipient
     * and text.
     */
    data class OpenSms(val recipient: String = "7171", val text: String = "Bundel") : MobileAction
    data class OpenUrl(val url: String) : MobileAction
}
