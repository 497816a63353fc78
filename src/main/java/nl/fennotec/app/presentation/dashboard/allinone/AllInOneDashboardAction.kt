/*
 * Lists the requests the all-in-one dashboard can raise to open pages, details, offers, chat, news
 * or URLs; object cases carry no data, while class cases carry what the target needs.
 */
package nl.fennotec.app.presentation.dashboard.allinone

import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.domain.news.model.NewsDetail
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

/**
 * Sealed, so a when over it can be exhaustive, and each new case must then be handled there.
 */
sealed interface AllInOneDashboardAction {
    data class OpenContentPage(val pageId: String) : AllInOneDashboardAction
    data object OpenInvoicesDetails : AllInOneDashboardAction
    data object OpenVoipDetails : AllInOneDashboardAction
    data object OpenVoipPackagesDetails : AllInOneDashboardAction
    data object OpenContracts : AllInOneDashboardAction
    data object OpenTvDetails : AllInOneDashboardAction
    data object OpenTvPackagesDetails : AllInOneDashboardAction
    data object OpenContractDetails : AllInOneDashboardAction
    /**
     * Carries the full internet details card model instead of an id.
     */
    data class OpenInternetDetails(val model: AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard) : AllInOneDashboardAction
    data class OpenCrossSellOffer(val offer: CrossSellAddressOffer) : AllInOneDashboardAction
    data class OpenChatBot(val topic: String?) : AllInOneDashboardAction
    data class OpenNewsItemDetail(val detail: NewsDetail) : AllInOneDashboardAction
    data class OpenUrl(val url: String) : AllInOneDashboardAction
}
