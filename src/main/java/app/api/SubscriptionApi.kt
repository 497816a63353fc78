/*
 * Declares two suspending calls: one takes no arguments, and one sends a strategy string.
 */
package app.api

import app.network.TokenResponse
import app.network.UserInfoResponse
import px.f_2
import px.t_2

interface SubscriptionApi {

    @f_2("connect/userinfo")
    suspend fun getUserInfo(): UserInfoResponse

    @f_2("v1/token")
    suspend fun getToken(
        @t_2("strategy") strategy: String,
    ): TokenResponse
}
