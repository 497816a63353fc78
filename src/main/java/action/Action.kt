/*
 * Makes actions.Action reachable from the action package as the same interface.
 */
package action

typealias Action = actions.Action
