/*
 * Gives livedata.EventLiveData a second name in package nu.
 */
package nu

typealias EventLiveData<T> = livedata.EventLiveData<T>
