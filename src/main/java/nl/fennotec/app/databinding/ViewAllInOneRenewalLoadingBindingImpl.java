/*
 * Binds the view_all_in_one_renewal_loading layout, which has no variables, so the binding only
 * collects its views and keeps a single dirty bit. executeBindings just clears that bit and never
 * touches a view.
 */
package nl.fennotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import nl.fennotec.app.R;

import soup.neumorphism.NeumorphCardView;

public class ViewAllInOneRenewalLoadingBindingImpl extends ViewAllInOneRenewalLoadingBinding
{
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.card_one, 1);
    }
    
    public ViewAllInOneRenewalLoadingBindingImpl(final DataBindingComponent bindingComponentRef, final View view) {
        super(bindingComponentRef, view);
        this.dirtyFlags = -1L;
        // Two slots are collected: 0 is the root ConstraintLayout and 1 the card, which is read
        // into a local and not stored.
        final Object[] l = ViewDataBinding.mapBindings(bindingComponentRef, view, 2, null, ViewAllInOneRenewalLoadingBindingImpl.sViewsWithIds);
        final NeumorphCardView cardOne = (NeumorphCardView) l[1];
        ((ConstraintLayout) l[0]).setTag(null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings report true until the next executeBindings
            // clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
