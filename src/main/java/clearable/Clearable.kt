/*
 * Contract with a single clear method that drops held data.
 */
package clearable

/** Something holding user data in memory that is emptied when the user logs out. */
interface Clearable {
    fun clear()
}
