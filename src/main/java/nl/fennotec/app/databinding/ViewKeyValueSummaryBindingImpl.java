/*
 * Concrete summary-row binding that copies label and value into two text views, tracking what
 * changed in dirtyFlags. Bit 1 marks value, bit 2 marks label, and bit 4, set by invalidateAll,
 * marks both. setVariable sets a bit and requests a rebind. executeBindings later takes and clears
 * the flags under the lock and updates only the views whose bits are set.
 */
package nl.fennotec.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import text.TextBindingAdapter;

import androidx.databinding.DataBindingComponent;

import nl.fennotec.app.R;

public class ViewKeyValueSummaryBindingImpl extends ViewKeyValueSummaryBinding {
    public final TextView labelView;
    public final TextView valueView;
    public long dirtyFlags;

    public ViewKeyValueSummaryBindingImpl(DataBindingComponent bindingComponentRef, View view) {
        super(view, bindingComponentRef);
        // mapBindings returns three views for this layout: index 0 is the root LinearLayout, 1 the
        // label view and 2 the value view; their tags are cleared afterwards.
        Object[] objectArray = ViewDataBinding.mapBindings(bindingComponentRef, view, 3, null, null);
        this.dirtyFlags = -1L;
        ((LinearLayout) objectArray[0]).setTag(null);
        this.labelView = (TextView) objectArray[1];
        this.labelView.setTag(null);
        this.valueView = (TextView) objectArray[2];
        this.valueView.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and reset together under the lock. A setVariable that races with this
            // pass then leaves its bit for the next pass instead of losing it.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String valueText = this.value;
        String labelText = this.label;
        // Mask 5 is value or full invalidation, and mask 6 is label or full. For example, after
        // setVariable(4, "Name") flags is 2: 2 & 6 = 2 updates the label, and 2 & 5 = 0 leaves the
        // value alone. After invalidateAll flags is 4, and both masks match.
        long valueDirty = flags & 5L;
        long labelDirty = flags & 6L;
        if (labelDirty != 0L) {
            TextBindingAdapter.setTextIfChanged((TextView) this.labelView, labelText);
        }
        if (valueDirty != 0L) {
            TextBindingAdapter.setTextIfChanged((TextView) this.valueView, valueText);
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
            // Plain assignment rather than OR: bit 4 already covers both views, so earlier bits
            // need not survive.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 12 goes to value and id 4 to label. Any other id returns false, so the caller knows
        // it was not handled.
        if (12 == variableId) {
            this.value = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(12);
            this.requestRebind();
            return true;
        }
        if (4 == variableId) {
            this.label = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
