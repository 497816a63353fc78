/*
 * Exposes livedata.EventLiveData in the state package under the same name.
 */
package state

typealias EventLiveData<T> = livedata.EventLiveData<T>
