/*
 * One Function1 with two jobs, picked by kind. Kind 0 applies a ContactPerson transform to a
 * cached value. Any other kind shows or hides MainActivity's bottom navigation.
 */
package app.ui.state

import app.cache.entry.CachedValue
import com.jalsanix.utility.utils.android.extensions.gone
import com.jalsanix.utility.utils.android.extensions.visible
import contact.person.ContactPerson
import nl.fennotec.app.main.MainActivity

class MutationOrNavVisibility(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // For kind 0, target must be a ContactPerson transform and p1 a CachedValue or null. A
        // null p1 gives null.
        if (kind == 0) {
            val mg = target as Function1<ContactPerson, ContactPerson>
            val gState = p1 as CachedValue<ContactPerson>?
            return if (gState == null) null else {
                val updatedValue = mg.invoke(gState.value)
                CachedValue(gState.storageTimeStampMs, updatedValue)
            }
        }
        // Any other kind needs a MainActivity target and a Boolean p1.
        val ma = target as MainActivity
        val enabled = p1 as Boolean
        val navigationView = ma.binding.bottomNavigation
        if (enabled) navigationView.visible()
        else navigationView.gone()
        // Unit is returned because this branch works only through the view's visibility.
        return Unit
    }
}
