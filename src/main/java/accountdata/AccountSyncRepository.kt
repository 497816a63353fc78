package accountdata

/**
 * The account data synchronized to this device for the logged-in user.
 */
interface AccountSyncRepository {
    /**
     * Drops all synchronized data, so nothing of a previous session remains.
     */
    fun clear()
}
