package viewbinding;

import androidx.viewbinding.ViewBinding;

/**
 * The view-binding contract the layout bindings implement: the same as the library's ViewBinding,
 * whose getRoot gives the layout's outermost view.
 */
public interface ViewBindingContract extends ViewBinding {
}
