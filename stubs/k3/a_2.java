// Stand-in for the obfuscated name of the view-binding contract the generated bindings implement
// (androidx.viewbinding.ViewBinding): hands on to the real interface.
package k3;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
