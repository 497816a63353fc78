/*
 * Names app.event.ListenerRegistry for code in the event package.
 */
package event

typealias EventSource<T> = app.event.ListenerRegistry<T>
