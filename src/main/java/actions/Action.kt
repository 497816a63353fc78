/*
 * Declares a callable action that is run through invoke, so an instance is called like a function.
 */
package actions

/**
 * What Bouncer performs when a rule of a scenario applies, such as opening the update screen.
 */
interface Action {
    operator fun invoke()
}
