/*
 * Epoxy model that builds CrossSellOfferView in code and binds its offer header model and
 * open-click handler. Setters go through onMutation and addTo demands a model. The bind hooks
 * check that the model wasn't changed after it was added, and unbind removes the handler from the
 * recycled view.
 */
package crosssell;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.dashboard.offers.DashboardCrossSellOfferHeaderUIModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for one cross-sell offer row (CrossSellOfferView), written as Epoxy's annotation
 * processor generates it: a required offer model and an optional click handler.
 */
public class CrossSellOfferModel extends EpoxyModel<CrossSellOfferView> implements GeneratedModel<CrossSellOfferView> {
  private DashboardCrossSellOfferHeaderUIModel model;
  private Function0<Unit> clickHandler;

  @Override
  public CrossSellOfferView buildView(@NonNull ViewGroup parent) {
    CrossSellOfferView view = new CrossSellOfferView(parent.getContext());
    // Full width and content height, in margin params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after both adds, so a model without setModel fails when it is added to the
    // controller.
    if (model == null) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CrossSellOfferView object, final int position) {
    // Epoxy compares the current hashCode with the one taken when the model was added, so a setter
    // called after addTo is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CrossSellOfferView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(@NonNull CrossSellOfferView view) {
    super.bind(view);
    view.setModel(model);
    view.setOnOpenClick(clickHandler);
  }

  @Override
  public void bind(@NonNull CrossSellOfferView view, @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof CrossSellOfferModel)) {
      bind(view);
      return;
    }
    CrossSellOfferModel that = (CrossSellOfferModel) previousModel;
    // Compared with equals, so an equal header model doesn't set the view's model again.
    if (!Objects.equals(model, that.model)) {
      view.setModel(model);
    }
    // The handler reads its target when clicked, so a new handler is set on every bind.
    view.setOnOpenClick(clickHandler);
  }

  @Override
  public void unbind(@NonNull CrossSellOfferView view) {
    super.unbind(view);
    // Clears only the handler; the header stays until the next bind.
    view.setOnOpenClick(null);
  }

  public CrossSellOfferModel model(@NonNull DashboardCrossSellOfferHeaderUIModel model) {
    // Checked at run time because Java callers can pass null despite @NonNull.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    // Runs before the write, so Epoxy can reject a change to a model already added.
    onMutation();
    this.model = model;
    return this;
  }

  public CrossSellOfferModel clickHandler(Function0<Unit> clickHandler) {
    onMutation();
    this.clickHandler = clickHandler;
    return this;
  }

  /**
   * Overridden to return this type, so chained calls can still reach model and clickHandler.
   */
  @Override
  public CrossSellOfferModel id(long id) {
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
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CrossSellOfferModel) || !super.equals(o)) {
      return false;
    }
    CrossSellOfferModel that = (CrossSellOfferModel) o;
    // Callbacks are compared by presence only, as Epoxy does for lambdas.
    return Objects.equals(model, that.model) && (clickHandler == null) == (that.clickHandler == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + Objects.hashCode(model);
    // Mirrors equals: the handler adds only 1 or 0, so models that differ only in which non-null
    // handler they hold hash alike.
    result = 31 * result + (clickHandler != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click handler is left out of the text.
    return "CrossSellOfferModel_{model=" + model + "}" + super.toString();
  }
}
