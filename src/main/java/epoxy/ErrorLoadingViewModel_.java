/*
 * Carries a required UiState, an optional retry callback and a wrap-height flag to an
 * ErrorLoadingView it builds in code. Setters call onMutation and return the model for chaining;
 * addTo enforces the state; bind sets all three on the view, while the diffing bind sets only
 * those that differ from the previous model. equals and hashCode cover the same attributes, so
 * diffing and binding agree.
 */
package epoxy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.fennotec.app.generic.widget.ErrorLoadingView;

import uistate.UiState;

/**
 * Epoxy model for the programmatic ErrorLoadingView, written as Epoxy's annotation processor
 * generates it: a required state, an optional retry callback and the wrap-height flag.
 */
public class ErrorLoadingViewModel_ extends EpoxyModel<ErrorLoadingView> implements GeneratedModel<ErrorLoadingView> {
  /**
   * Required; addTo throws while it is still null.
   */
  private UiState state;
  /**
   * Compared only by whether it is set, in equals, hashCode and the diffing bind.
   */
  private Function0<Unit> retryClick;
  private boolean wrapHeight;

  @Override
  public ErrorLoadingView buildView(@NonNull ViewGroup parent) {
    ErrorLoadingView view = new ErrorLoadingView(parent.getContext());
    // Fills the parent in both directions; wrapHeight reaches the view only in bind.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after adding, so a model built without state fails while the controller builds its
    // models.
    if (state == null) {
      throw new IllegalStateException("A value is required for setState");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ErrorLoadingView object, final int position) {
    // Fails when a setter ran after addTo, comparing the hash Epoxy took then with the current
    // one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ErrorLoadingView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(@NonNull ErrorLoadingView view) {
    super.bind(view);
    view.setWrapHeight(wrapHeight);
    view.setOnRetryClick(retryClick);
    view.setState(state);
  }

  @Override
  public void bind(@NonNull ErrorLoadingView view, @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof ErrorLoadingViewModel_)) {
      bind(view);
      return;
    }
    ErrorLoadingViewModel_ that = (ErrorLoadingViewModel_) previousModel;
    // Only the attributes that changed since the previous model are set again.
    if (wrapHeight != that.wrapHeight) {
      view.setWrapHeight(wrapHeight);
    }
    // When both models have a callback, the view keeps the one it already holds.
    if ((retryClick == null) != (that.retryClick == null)) {
      view.setOnRetryClick(retryClick);
    }
    if (!Objects.equals(state, that.state)) {
      view.setState(state);
    }
  }

  @Override
  public void unbind(@NonNull ErrorLoadingView view) {
    super.unbind(view);
    // Clears the listener so a recycled view keeps no reference to this model's lambda.
    view.setOnRetryClick(null);
  }

  public ErrorLoadingViewModel_ state(@NonNull UiState state) {
    // Rejects null from Java callers before onMutation, so a failed call leaves the model
    // unchanged.
    if (state == null) {
      throw new IllegalArgumentException("state cannot be null");
    }
    onMutation();
    this.state = state;
    return this;
  }

  public ErrorLoadingViewModel_ retryClick(Function0<Unit> retryClick) {
    onMutation();
    this.retryClick = retryClick;
    return this;
  }

  public ErrorLoadingViewModel_ wrapHeight(boolean wrapHeight) {
    onMutation();
    this.wrapHeight = wrapHeight;
    return this;
  }

  @Override
  public ErrorLoadingViewModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view, so this model never inflates a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ErrorLoadingViewModel_) || !super.equals(o)) {
      return false;
    }
    ErrorLoadingViewModel_ that = (ErrorLoadingViewModel_) o;
    // Callbacks are compared by presence only, as Epoxy does for lambdas.
    return wrapHeight == that.wrapHeight
        && (retryClick == null) == (that.retryClick == null)
        && Objects.equals(state, that.state);
  }

  @Override
  public int hashCode() {
    // Mixes exactly what equals compares: with a callback and wrapHeight true, the last two steps
    // each multiply by 31 and add 1.
    int result = super.hashCode();
    result = 31 * result + Objects.hashCode(state);
    result = 31 * result + (retryClick != null ? 1 : 0);
    result = 31 * result + (wrapHeight ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callback is left out of the text.
    return "ErrorLoadingViewModel_{state=" + state + ", wrapHeight=" + wrapHeight + "}" + super.toString();
  }
}
