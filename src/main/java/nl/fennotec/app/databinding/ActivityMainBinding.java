/*
 * Holds typed references to the activity_main layout: a LinearLayout root, a BottomNavigationView
 * and a FragmentContainerView. Both inflate overloads inflate the layout unattached and add it to
 * the parent only on request. They then pass the root to bind, which checks each required child
 * before building the binding.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

public final class ActivityMainBinding implements ViewBindingContract {
  public final LinearLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final FragmentContainerView navHostFragment;

  public ActivityMainBinding(LinearLayout rootView, BottomNavigationView bottomNavigation,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.navHostFragment = navHostFragment;
  }

  @Override public LinearLayout getRoot() { return rootView; }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is always false here so that the returned root is the inflated layout itself
    // rather than the parent; attaching is done by hand below. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Each required id is checked in turn. A null result breaks out of this block with id still
    // holding that id, so the exception message below names the view that was missing.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation =
          (BottomNavigationView) androidx.compose.runtime.snapshots.a_2.f(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment =
          (FragmentContainerView) androidx.compose.runtime.snapshots.a_2.f(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
