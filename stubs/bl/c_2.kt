// Stand-in for the obfuscated state holder Bouncer keeps its scenarios in
// (kotlinx.coroutines.flow.MutableStateFlow): hands on to the real type.
package bl

typealias c_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
