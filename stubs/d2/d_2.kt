// Stand-in for the obfuscated name of the data-binding component type the binding classes take
// (androidx.databinding.DataBindingComponent): hands on to the real type.
package d2

typealias d_2 = androidx.databinding.DataBindingComponent
