/*
 * Gives the permission package's checker a second import path; both names are the same type.
 */
package permissions

typealias PermissionChecker = permission.PermissionChecker
