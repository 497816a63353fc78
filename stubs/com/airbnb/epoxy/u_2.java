/*
 * Each Epoxy call goes through its short-named method, so overriding the short name changes the
 * model; unlike Epoxy, buildView accepts only a RecyclerView parent.
 */
package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in for the R8-renamed EpoxyModel (Epoxy 4.6.2): the app's hand-kept models override these
// short names, and each real EpoxyModel member hands on to its short name.
public abstract class u_2 extends EpoxyModel<Object> {

    /** addTo(controller). */
    public void c(p_2 controller) {
        controller.addInternal(this);
    }

    @Override
    public void addTo(EpoxyController controller) {
        c(new p_2(controller));
    }

    /** addWithDebugValidation(controller). */
    protected final void d(p_2 controller) {
        addWithDebugValidation(controller.controller);
    }

    /** bind(view, previouslyBoundModel). */
    public void f(u_2 previousModel, Object view) {
        super.bind(view, previousModel);
    }

    @Override
    public void bind(Object view, EpoxyModel<?> previouslyBoundModel) {
        if (previouslyBoundModel instanceof u_2) {
            f((u_2) previouslyBoundModel, view);
        } else {
            g(view);
        }
    }

    /** bind(view). */
    public void g(Object view) {
        super.bind(view);
    }

    @Override
    public void bind(Object view) {
        g(view);
    }

    /** buildView(parent); Epoxy builds item views with the RecyclerView as parent. */
    public View i(RecyclerView parent) {
        return super.buildView(parent);
    }

    @Override
    public View buildView(ViewGroup parent) {
        return i((RecyclerView) parent);
    }

    /** getDefaultLayout(). */
    public abstract int j();

    @Override
    protected int getDefaultLayout() {
        return j();
    }

    /** getSpanSize(totalSpanCount, position, itemCount). */
    public int k(int totalSpanCount) {
        // A span size override sees position and item count as 0 here, not the real values Epoxy
        // passes.
        return super.getSpanSize(totalSpanCount, 0, 0);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return k(totalSpanCount);
    }

    /** getViewType(). */
    public int l() {
        return super.getViewType();
    }

    @Override
    protected int getViewType() {
        return l();
    }

    /** id(id). */
    public u_2 m(long id) {
        super.id(id);
        return this;
    }

    @Override
    public u_2 id(long id) {
        return m(id);
    }

    /** onMutation(). */
    protected final void q() {
        onMutation();
    }

    /** unbind(view). */
    public void t(Object view) {
        super.unbind(view);
    }

    @Override
    public void unbind(Object view) {
        t(view);
    }

    /** validateStateHasNotChangedSinceAdded(message, position). */
    protected final void u(int position, String message) {
        validateStateHasNotChangedSinceAdded(message, position);
    }
}
