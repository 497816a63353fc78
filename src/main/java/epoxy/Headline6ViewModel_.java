/*
 * Carries a required title to a HeadlineTextView it creates in code, spanning the full grid row.
 * Setters call onMutation and return the model; addTo enforces the title; bind sets it, and the
 * diffing bind sets it only when it differs. equals and hashCode cover the title, so Epoxy's diff
 * sees title changes.
 */
package epoxy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.epoxy.HeadlineTextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

/**
 * Epoxy model for the programmatic HeadlineTextView, written as Epoxy's annotation processor
 * generates it for a model view with a required title.
 */
public class Headline6ViewModel_ extends EpoxyModel<HeadlineTextView> implements GeneratedModel<HeadlineTextView> {
  /**
   * Required; addTo throws while it is null.
   */
  private CharSequence title;

  @Override
  public HeadlineTextView buildView(@NonNull ViewGroup parent) {
    HeadlineTextView view = new HeadlineTextView(parent.getContext());
    // Full width, with the height wrapping the title text.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after adding, so a missing title fails during the controller's build rather than at
    // bind.
    if (title == null) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeadlineTextView object, final int position) {
    // Throws when title was set after addTo, as the model's hash no longer matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HeadlineTextView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(@NonNull HeadlineTextView view) {
    super.bind(view);
    view.setTitle(title);
  }

  @Override
  public void bind(@NonNull HeadlineTextView view, @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof Headline6ViewModel_)) {
      bind(view);
      return;
    }
    // Only a changed title is set again.
    if (!Objects.equals(title, ((Headline6ViewModel_) previousModel).title)) {
      view.setTitle(title);
    }
  }

  public Headline6ViewModel_ title(@NonNull CharSequence title) {
    // Rejects null from Java callers before any state changes.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public Headline6ViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getViewType() {
    // A programmatic view has no layout: Epoxy gives the model class a view type of its own.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view, so no layout resource is ever used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid the headline takes a row of its own.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Headline6ViewModel_) || !super.equals(o)) {
      return false;
    }
    return Objects.equals(title, ((Headline6ViewModel_) o).title);
  }

  @Override
  public int hashCode() {
    // Same title hash as equals compares, on top of Epoxy's own fields.
    return 31 * super.hashCode() + Objects.hashCode(title);
  }

  @Override
  public String toString() {
    return "Headline6ViewModel_{title=" + title + "}" + super.toString();
  }
}
