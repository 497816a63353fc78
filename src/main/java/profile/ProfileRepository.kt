/*
 * getEmail adds no behaviour: implementations supply only fetchEmail, and both names return its
 * result.
 */
package profile

/**
 * The logged-in user's profile as the identity server knows it.
 */
interface ProfileRepository {
    suspend fun fetchEmail(): String

    /** [fetchEmail], as the customer details name it. */
    suspend fun getEmail(): String = fetchEmail()
}
