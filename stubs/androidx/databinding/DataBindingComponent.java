// Stand-in for the interface the data-binding compiler generates for each app
// (androidx.databinding.DataBindingComponent; the runtime library only refers to it). It holds a
// getter for each class with instance binding adapters; FennoTec's adapters are all static, so it
// has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
