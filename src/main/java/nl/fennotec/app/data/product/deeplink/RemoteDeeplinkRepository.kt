/*
 * Builds autologin deeplink URLs for account, mobile, energy and campaign pages as the
 * DeeplinkGateway. Every public fetch method goes through createCoreUrl, which asks
 * SubscriptionApi for a token under a strategy name and reads the stored e-mail. It returns a
 * Uri.Builder that callers can extend with product query parameters before turning it into a
 * string. Each call makes a new token request, and nothing is cached between calls.
 */
package nl.fennotec.app.data.product.deeplink

import android.net.Uri
import android.util.Base64
import app.api.SubscriptionApi
import deeplink.DeeplinkGateway
import app.domain.feedback.Product
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import nl.fennotec.app.domain.account.AccountStorage
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.ProductIdentifier

class RemoteDeeplinkRepository(
    val remoteApi: SubscriptionApi,
    val accountRepository: AccountStorage,
) : DeeplinkGateway {
    /**
     * URL_SAFE swaps '+' and '/' for '-' and '_', and NO_WRAP drops line breaks, so the e-mail
     * fits in a single query value; any '=' padding is percent-encoded by appendQueryParameter.
     */
    private suspend fun getEncodedEmail(): String {
        val email = accountRepository.store.fetchEmail()
        return Base64.encodeToString(email.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    }

    private suspend fun getToken(tokenStrategy: String): String = remoteApi.getToken(tokenStrategy).token

    override suspend fun fetchEnergyContractsDeeplink(): String = createCoreUrl("energy_contracts", "energy_contracts").toString()

    override suspend fun fetchSweaterCampaignDeepLink(): String = createCoreUrl("sweater", "sweater").toString()

    override suspend fun fetchAllInOneDeeplink(): String = createCoreUrl("ai1", "ai1").toString()

    override suspend fun fetchMobileRenewalDeeplink(product: Product): String {
        return createCoreUrl("mobile_renew_offer", "mobile_renew_offer")
            .appendQueryParameter("contract_id", product.identifier.productId)
            .toString()
    }

    override suspend fun getDeeplink(
        type: ProductType,
        identifier: ProductIdentifier,
    ): String {
        // This is an expression with no else branch, so the compiler makes every ProductType be
        // handled here; a new type needs its own moving link.
        return when (type) {
            ProductType.AllInOne -> {
                getAllInOneMoveDeepLink(identifier.productId)
            }

            ProductType.Energy -> {
                // Energy moving links use customerProductNumber as relation_id, while AllInOne
                // passes productId as service_account.
                getEnergyMoveDeepLink(identifier.customerProductNumber.toString())
            }
            ProductType.Mobile -> {
                getMobileMoveDeepLink()
            }
        }
    }

    override suspend fun fetchMobileDeeplink(): String = createCoreUrl("mobile", "mobile").toString()

    override suspend fun fetchEnergyRenewalOfferDeeplink(product: Product): String {
        // This uses the same relation_id and contract_id pair as the change-startdate link below.
        return createCoreUrl("renew_offer_custom", "renew_offer_custom")
            .appendQueryParameter("relation_id", product.identifier.customerProductNumber)
            .appendQueryParameter("contract_id", product.identifier.productId)
            .toString()
    }

    override suspend fun fetchNewPhoneNumberDeeplink(): String = createCoreUrl("mobile_new_number", "mobile_new_number").toString()

    override suspend fun fetchEditPasswordDeeplink(): String = createCoreUrl("reset_password", "reset_password").toString()

    override suspend fun fetchNewSimCardDeeplink(): String = createCoreUrl("mobile_new_simcard", "mobile_new_simcard").toString()

    override suspend fun fetchEnergyChangeStartDeeplink(product: Product): String {
        return createCoreUrl("change_startdate", "change_startdate")
            .appendQueryParameter("relation_id", product.identifier.customerProductNumber)
            .appendQueryParameter("contract_id", product.identifier.productId)
            .toString()
    }

    override suspend fun fetchActivateSimCardDeeplink(): String =
        createCoreUrl("mobile_activate_simcard", "mobile_activate_simcard").toString()

    // Builds the autologin URL; token and encoded e-mail are fetched in parallel.
    suspend fun createCoreUrl(
        tokenStrategy: String,
        urlStrategy: String,
    ) = coroutineScope {
        // Both requests start before either is awaited; coroutineScope cancels the other one and
        // rethrows if either fails.
        val token = async { getToken(tokenStrategy) }
        val encodedEmail = async { getEncodedEmail() }

        return@coroutineScope Uri
            .parse("https://account.example/autologin")
            .buildUpon()
            .appendEncodedPath(urlStrategy)
            .appendPath("")
            .appendQueryParameter("token", token.await())
            .appendQueryParameter("email", encodedEmail.await())
    }

    suspend fun getAllInOneMoveDeepLink(serviceAccount: String) =
        createCoreUrl("ai1_moving", "ai1_moving")
            .appendQueryParameter("service_account", serviceAccount)
            .toString()

    suspend fun getEnergyMoveDeepLink(relationId: String) =
        createCoreUrl("energy_verhuizen", "energy_verhuizen")
            .appendQueryParameter("relation_id", relationId)
            .toString()

    /**
     * The mobile moving link has no product parameter, so only the token and e-mail identify the
     * user.
     */
    suspend fun getMobileMoveDeepLink() = createCoreUrl("mobile_moving", "mobile_moving").toString()
}
