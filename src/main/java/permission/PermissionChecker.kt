/*
 * Declares one query, isGranted, with no state of its own; implementations decide how the
 * permission is checked.
 */
package permission

/**
 * Whether the app holds one runtime permission.
 */
interface PermissionChecker {
    fun isGranted(): Boolean
}
