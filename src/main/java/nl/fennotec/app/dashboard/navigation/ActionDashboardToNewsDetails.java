/*
 * Describes a navigation action carrying one NewsDetail: the constructor stores it under the
 * "details" key, c() packs that map into a Bundle and d() returns the
 * R.id.actionDashboardToNewsDetails resource id. equals, hashCode and toString all read the same
 * map entry, so two actions with equal details compare and hash alike.
 */
package nl.fennotec.app.dashboard.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.r_2;

import java.io.Serializable;
import java.util.HashMap;

import nl.fennotec.app.R;
import nl.fennotec.app.domain.news.model.NewsDetail;

public final class ActionDashboardToNewsDetails implements r_2 {
  public final HashMap arguments = new HashMap();

  public ActionDashboardToNewsDetails(NewsDetail details) {
    // Null is rejected here, so an action built through this constructor holds a non-null
    // NewsDetail.
    if (details == null) {
      throw new IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.");
    }
    arguments.put("details", details);
  }

  public final NewsDetail getDetails() {
    return (NewsDetail) arguments.get("details");
  }

  @Override
  public final Bundle c() {
    Bundle bundle = new Bundle();
    HashMap arguments = this.arguments;
    if (arguments.containsKey("details")) {
      NewsDetail detail = (NewsDetail) arguments.get("details");
      // The checks look at the NewsDetail class, not the value: a Parcelable class, or a null
      // value, goes through putParcelable; otherwise the class must be Serializable or an
      // UnsupportedOperationException is thrown.
      if (!Parcelable.class.isAssignableFrom(NewsDetail.class) && detail != null) {
        if (!Serializable.class.isAssignableFrom(NewsDetail.class)) {
          throw new UnsupportedOperationException(NewsDetail.class.getName()
              .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putSerializable("details", (Serializable) Serializable.class.cast(detail));
      } else {
        bundle.putParcelable("details", (Parcelable) Parcelable.class.cast(detail));
      }
    }
    return bundle;
  }

  @Override
  public final int d() {
    return R.id.actionDashboardToNewsDetails;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null) {
      Class cls = o.getClass();
      if (ActionDashboardToNewsDetails.class == cls) {
        ActionDashboardToNewsDetails other = (ActionDashboardToNewsDetails) o;
        if (arguments.containsKey("details") != other.arguments.containsKey("details")) {
          return false;
        }
        if (getDetails() != null ? !getDetails().equals(other.getDetails()) : other.getDetails() != null) {
          return false;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Example: with null details this is (0 + 31) * 31 plus the constant, that is 961 plus it.
    return ((getDetails() != null ? getDetails().hashCode() : 0) + 31) * 31 + 2131361846;
  }

  @Override
  public final String toString() {
    return "ActionDashboardToNewsDetails(actionId=2131361846){details=" + getDetails() + "}";
  }
}
