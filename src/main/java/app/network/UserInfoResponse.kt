/*
 * Carries user identity fields; only sub may be null, while email and emailVerified are required.
 */
package app.network

import ff.b_2

data class UserInfoResponse(
    @field:b_2("sub") val sub: String?,
    @field:b_2("email") val email: String,
    @field:b_2("email_verified") val emailVerified: Boolean
)
