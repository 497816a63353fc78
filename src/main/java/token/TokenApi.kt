package token

import app.auth.LoginResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The identity server's OAuth token endpoint: exchanges a login's authorization code (PKCE) for
 * tokens, and a refresh token for new ones.
 */
interface TokenApi {
    /**
     * [state] is the redirect URI the authorization code was issued for; the server checks it
     * against the one of the authorize request, and [verifier] against its code_challenge.
     */
    @FormUrlEncoded
    @POST("connect/token")
    suspend fun requestAccessToken(
        @Field("code") code: String,
        @Field("code_verifier") verifier: String,
        @Field("redirect_uri") state: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
    ): LoginResponse

    /**
     * The scope is sent as written, so its "+" separators reach the server as form-encoded spaces.
     */
    @FormUrlEncoded
    @POST("connect/token")
    suspend fun refreshAccessToken(
        @Field("refresh_token") refresh: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field(value = "scope", encoded = true) scope: String,
    ): LoginResponse
}
