/*
 * Carries one non-null token string, annotated with the key "token".
 */
package app.network

import ff.b_2

data class TokenResponse(
    @field:b_2("token") val token: String
)
