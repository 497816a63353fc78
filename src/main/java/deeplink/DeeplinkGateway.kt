/*
 * Declares one suspending fetch per portal page, each returning its link as a String. The last
 * three members are default methods that only forward under other names, so an implementation
 * writes each link once. The container serves this gateway as a new RemoteDeeplinkRepository per
 * request, which the SIM link holders and MobileDeeplinkRepository receive.
 */
package deeplink

import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.Product
import nl.fennotec.app.domain.product.model.ProductIdentifier

/**
 * Autologin links into the self-service portal; each call fetches a fresh login token.
 */
interface DeeplinkGateway {
    suspend fun fetchEnergyContractsDeeplink(): String

    suspend fun fetchSweaterCampaignDeepLink(): String

    suspend fun fetchAllInOneDeeplink(): String

    suspend fun fetchMobileRenewalDeeplink(product: Product): String

    /**
     * The link to report a move for the product of [type] with [identifier].
     */
    suspend fun getDeeplink(type: ProductType, identifier: ProductIdentifier): String

    suspend fun fetchMobileDeeplink(): String

    suspend fun fetchEnergyRenewalOfferDeeplink(product: Product): String

    suspend fun fetchNewPhoneNumberDeeplink(): String

    suspend fun fetchEditPasswordDeeplink(): String

    suspend fun fetchNewSimCardDeeplink(): String

    suspend fun fetchEnergyChangeStartDeeplink(product: Product): String

    suspend fun fetchActivateSimCardDeeplink(): String

    // The support landing's names of the two SIM links.
    suspend fun fetchRequestSimDeeplink(): String = fetchNewSimCardDeeplink()

    /**
     * Both names reach the same implementation; an override of only one of them would make the two
     * names give different links.
     */
    suspend fun fetchActivateSimDeeplink(): String = fetchActivateSimCardDeeplink()

    /** [getDeeplink], as the report-move screen's view model names it. */
    suspend fun buildDeeplink(type: ProductType, identifier: ProductIdentifier): String = getDeeplink(type, identifier)
}
