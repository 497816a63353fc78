/*
 * Lets the nf package refer to actions.Action by its short name.
 */
package nf

typealias Action = actions.Action
