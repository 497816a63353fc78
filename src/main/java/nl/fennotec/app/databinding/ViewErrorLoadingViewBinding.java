/*
 * Finds the five child views the error layout needs: an animation, close and retry controls, a
 * subtitle and a title. It holds them as final fields beside the root. bind looks them up in a
 * fixed order and stops at the first missing one. inflate adds the layout to a required parent and
 * binds that parent, so the parent becomes the root.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import viewbinding.ViewBindingContract;

import nl.fennotec.app.R;

public final class ViewErrorLoadingViewBinding implements ViewBindingContract {
  public final LottieAnimationView animation;

  public final ImageView closeButton;

  public final Button retryButton;

  public final TextView subtitle;

  public final TextView title;

  private final View rootView;

  public ViewErrorLoadingViewBinding(View rootView, LottieAnimationView animation, ImageView closeButton,
      Button retryButton, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.closeButton = closeButton;
    this.retryButton = retryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override public View getRoot() { return rootView; }

  public static ViewErrorLoadingViewBinding bind(View root) {
    int id;
    missingId: {
      // id is moved forward before each lookup, so on failure it holds the first absent view. For
      // example, with animation and closeButton present but retryButton absent, id ends as
      // R.id.retryButton. subtitle and title are then never searched, and the message appends
      // retryButton's resource name.
      id = R.id.animation;
      LottieAnimationView animation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.animation);
      if (animation != null) {
        id = R.id.closeButton;
        ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.closeButton);
        if (closeButton != null) {
          id = R.id.retryButton;
          Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.retryButton);
          if (retryButton != null) {
            id = R.id.subtitle;
            TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.subtitle);
            if (subtitle != null) {
              id = R.id.title;
              TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
              if (title != null) {
                return new ViewErrorLoadingViewBinding(root, animation, closeButton, retryButton, subtitle, title);
              }
              break missingId;
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName yields the full package:type/name string, which makes the failing view
    // identifiable in the message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewErrorLoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected up front because bind(parent) needs a view group to search and to
    // use as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    } else {
      inflater.inflate(R.layout.view_error_loading_view, parent);
      return bind(parent);
    }
  }
}
