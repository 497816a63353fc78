/*
 * Makes greeting.GreetingProvider available in this package under the same name.
 */
package app.domain.greeting

typealias GreetingProvider = greeting.GreetingProvider
