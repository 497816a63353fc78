// Stand-in for t_2, kotlinx.coroutines' StateFlow interface under the app's minified name.
package kotlinx.coroutines.flow

typealias t_2<T> = StateFlow<T>
