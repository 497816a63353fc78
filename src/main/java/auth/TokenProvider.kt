/*
 * Contract for reading the current access token, which may be null.
 */
package auth

/**
 * Gives the access token that authenticated requests carry as their bearer token.
 */
interface TokenProvider {
    fun accessToken(): String?
}
