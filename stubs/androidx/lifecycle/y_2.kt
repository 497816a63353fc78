// Stand-in for the obfuscated name of androidx.lifecycle.LiveData: hands on to the real class.
package androidx.lifecycle

typealias y_2<T> = LiveData<T>
