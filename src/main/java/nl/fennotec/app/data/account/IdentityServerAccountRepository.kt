/*
 * Fetches the signed-in user's email address by asking the subscription API for the user info.
 */
package nl.fennotec.app.data.account

import repository.AccountRepository
import app.api.SubscriptionApi

@Suppress("UnderscoresInNumericLiterals")
class IdentityServerAccountRepository(
    private val api: SubscriptionApi,
) : AccountRepository {

    override suspend fun fetchEmail(): String {
        return api.getUserInfo().email
    }
}
