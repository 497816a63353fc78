// Stand-in for the obfuscated name of androidx.lifecycle.MutableLiveData: hands on to the real class.
package androidx.lifecycle

typealias c0_2<T> = MutableLiveData<T>
