// Stand-in for the obfuscated name of androidx.lifecycle.ViewModel: hands on to the real class.
package androidx.lifecycle

typealias w0_2 = ViewModel
