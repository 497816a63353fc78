/*
 * Epoxy model whose view is a CaptionTextView built in code instead of inflated from a layout.
 * Epoxy calls buildView when it needs a new view and bind each time a view shows this model, so
 * the no-offers text is set in bind.
 */
package crosssell;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.epoxy.CaptionTextView;

import com.airbnb.epoxy.EpoxyModel;

import nl.fennotec.app.R;

/**
 * Epoxy model for the row shown when there are no cross-sell offers: one caption text saying so.
 */
public class NoOffersModel extends EpoxyModel<CaptionTextView> {

  @Override
  public CaptionTextView buildView(@NonNull ViewGroup parent) {
    CaptionTextView view = new CaptionTextView(parent.getContext());
    // Full width and as tall as its text; MarginLayoutParams, so margins can be set on the view.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(@NonNull CaptionTextView view) {
    super.bind(view);
    view.setTitle(view.getContext().getText(R.string.combined_discount_no_offers));
  }

  @Override
  public NoOffersModel id(long id) {
    // Overridden only to narrow the return type, so chained builder calls keep NoOffersModel
    // instead of the base EpoxyModel.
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
  public String toString() {
    return "NoOffersModel_{}" + super.toString();
  }
}
