/*
 * Gives the bottom navigation a reselect listener type whose default does nothing.
 */
package events;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Source of the bottom navigation's events.
 */
public interface EventSource {
    /**
     * Listener for a tab that is tapped again while it is already shown. Reselecting keeps the
     * current screen as it is: setting this listener stops the navigation bar from treating the
     * tap as a new selection and rebuilding the tab.
     */
    interface Listener extends NavigationBarView.OnItemReselectedListener {
        /**
         * Default method, so implementers need no body and override it only when a reselect must
         * do something.
         */
        @Override
        default void onNavigationItemReselected(@NonNull MenuItem item) {
            // Reselecting the tab already shown leaves it as it is.
        }
    }
}
