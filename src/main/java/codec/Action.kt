/*
 * Lets codec code name actions.Action without importing its package.
 */
package codec

typealias Action = actions.Action
