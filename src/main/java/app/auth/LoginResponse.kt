/*
 * Holds the token fields of a login reply, each bound to its JSON key by a JsonKey annotation.
 */
package app.auth

import json.JsonKey

data class LoginResponse(
    @field:JsonKey("access_token") val accessToken: String,
    @field:JsonKey("expires_in") val expiresIn: Long,
    @field:JsonKey("token_type") val tokenType: String,
    @field:JsonKey("refresh_token") val refreshToken: String,
    @field:JsonKey("scope") val scope: String
)
