/*
 * Walks a TabLayout's tabs by position and hands each with its index to a callback; applyToTabs is
 * the same walk under a second name.
 */
package ui

import com.google.android.material.tabs.TabLayout

/** Calls [action] with every tab of this layout and its index, in order. */
fun TabLayout.forEachTab(action: (TabLayout.Tab, Int) -> Unit) {
    for (index in 0 until tabCount) {
        // A null tab is skipped, and later tabs keep their own index.
        getTabAt(index)?.let { tab -> action(tab, index) }
    }
}

/** Applies [action] to every tab of this layout, with the tab's index. */
fun TabLayout.applyToTabs(action: (TabLayout.Tab, Int) -> Unit) = forEachTab(action)
