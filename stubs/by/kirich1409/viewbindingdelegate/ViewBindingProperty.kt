// Stand-in for the ViewBindingPropertyDelegate library (by.kirich1409.viewbindingdelegate, not
// served by any registry): only the members FennoTec calls.
package by.kirich1409.viewbindingdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binding of an activity, made on first read through the binding class's static inflate or bind
 * method and kept for the activity's life.
 */
class ActivityViewBindingProperty<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val createMethod: CreateMethod,
) : ReadOnlyProperty<ComponentActivity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: ComponentActivity, property: KProperty<*>): T =
        binding ?: create(thisRef).also { binding = it }

    private fun create(activity: ComponentActivity): T {
        val created = when (createMethod) {
            CreateMethod.INFLATE ->
                bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)

            CreateMethod.BIND -> {
                val content = requireNotNull(activity.findViewById<ViewGroup>(android.R.id.content))
                bindingClass.getMethod("bind", View::class.java).invoke(null, content.getChildAt(0))
            }
        }
        return bindingClass.cast(created)!!
    }
}

/**
 * Binding of a fragment's view, made by [viewBinder] from the current view and made again when the
 * fragment gets a new view.
 */
class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    private val viewBinder: (View) -> T,
) : ReadOnlyProperty<F, T> {
    /**
     * Kept after the fragment's view is destroyed until a read finds a different view, unlike the
     * library, which clears it when the view's lifecycle ends.
     */
    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        val view = thisRef.requireView()
        val current = binding
        if (current != null && current.root === view) {
            return current
        }
        return viewBinder(view).also { binding = it }
    }
}

inline fun <reified T : ViewBinding> ComponentActivity.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND,
): ReadOnlyProperty<ComponentActivity, T> = ActivityViewBindingProperty(T::class.java, createMethod)

fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (View) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingProperty(viewBinder)
