// Stand-in for the Lorrovia passive-feedback SDK (not served by any registry): only the members
// FennoTec calls. It keeps the fragment manager its feedback forms would be shown in.
package com.lorrovia.sdk.ubform

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

object Lorrovia {
    private var fragmentManager: WeakReference<FragmentManager>? = null

    /** The fragment manager of the activity in front, or null once that activity is gone. */
    val currentFragmentManager: FragmentManager?
        get() = fragmentManager?.get()

    @JvmStatic
    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = WeakReference(fragmentManager)
    }
}
