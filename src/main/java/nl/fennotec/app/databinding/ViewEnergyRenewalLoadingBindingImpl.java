/*
 * Concrete binding for the loading layout: it maps one view and registers itself on the root. It
 * tracks a single dirty bit that invalidateAll sets and executeBindings clears, as there are no
 * expressions to evaluate.
 */
package nl.fennotec.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.widget.SquaredFrameLayout;

public class ViewEnergyRenewalLoadingBindingImpl extends ViewEnergyRenewalLoadingBinding {
    public long dirtyFlags;

    public ViewEnergyRenewalLoadingBindingImpl(DataBindingComponent bindingComponentRef, View view) {
        super(view, bindingComponentRef);
        Object[] objectArray = ViewDataBinding.mapBindings(bindingComponentRef, view, 1, null, null);
        // -1 marks everything dirty until invalidateAll, a few lines below, narrows it to bit 1.
        this.dirtyFlags = -1L;
        ((SquaredFrameLayout) objectArray[0]).setTag(null);
        // Storing itself under R.id.dataBinding lets the library find this binding from the view
        // later.
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing a value.
        return true;
    }
}
