/*
 * Holds the navigation arguments of the news detail screen: one required, non-null NewsDetail
 * under the key "details". fromBundle checks that the entry exists and is non-null, then stores it
 * in the arguments map. getDetails, equals, hashCode and toString all read that same entry back.
 */
package nl.fennotec.app.news;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import nl.fennotec.app.domain.news.model.NewsDetail;

public final class NewsDetailFragmentArgs implements NavArgs {
  public final HashMap<String, Object> arguments = new HashMap<>();

  public static NewsDetailFragmentArgs fromBundle(Bundle bundle) {
    NewsDetailFragmentArgs __result = new NewsDetailFragmentArgs();
    // The class loader is set before any read so the bundle can rebuild the NewsDetail object
    // stored in it.
    bundle.setClassLoader(NewsDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("details")) {
      // This checks the NewsDetail class, not the value, so it gives the same answer on every
      // call; if the class were neither Parcelable nor Serializable, every call would throw.
      if (Parcelable.class.isAssignableFrom(NewsDetail.class) || Serializable.class.isAssignableFrom(NewsDetail.class)) {
        NewsDetail details = (NewsDetail) bundle.get("details");
        // A key that is present but holds null is rejected here, just as a missing key is rejected
        // below, so an instance from fromBundle always has a non-null detail.
        if (details == null) {
          throw new IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("details", details);
      } else {
        throw new UnsupportedOperationException(NewsDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public final NewsDetail getDetails() {
    return (NewsDetail) arguments.get("details");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewsDetailFragmentArgs that = (NewsDetailFragmentArgs) object;
    // Two instances differ when only one holds the key, even if getDetails would return null for
    // both.
    if (arguments.containsKey("details") != that.arguments.containsKey("details")) {
      return false;
    }
    if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the detail's hash with factor 31, so a null detail gives 31 * 1 + 0
    // = 31.
    result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "NewsDetailFragmentArgs{"
        + "details=" + getDetails()
        + "}";
  }
}
