// Stand-in for the obfuscated name of androidx.lifecycle.ViewModel: hands on to the real class.
// A class (not a typealias), so that the app's Java view models can extend it too.
package androidx.lifecycle

abstract class w0_2 : ViewModel()
