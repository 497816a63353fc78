/*
 * Implements the layout_news binding by collecting its root LinearLayout and title TextView, then
 * pushing backgroundColor and the view model's LiveData text into them. Setters and LiveData
 * callbacks only set bits in dirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and updates just the views they
 * affect. The text LiveData is registered again on each text pass, so a new view model moves
 * observation to its own text.
 */
package nl.fennotec.app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.n2_2;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import viewmodel.PlaybackSessionViewModel;

import androidx.databinding.DataBindingComponent;

import text.TextBindingAdapter;

import nl.fennotec.app.R;

public class LayoutNewsBindingImpl extends LayoutNewsBinding
{
    /**
     * Bit 0x1 marks a text LiveData change, 0x2 a new background color, 0x4 a new view model and
     * 0x8 a full invalidation.
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    
    public LayoutNewsBindingImpl(final DataBindingComponent bindingComponentRef, final View view) {
        super(view, bindingComponentRef);
        // The -1 is overwritten by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        // mapBindings collects two views: index 0 is the root LinearLayout and index 1 the title.
        final Object[] l = ViewDataBinding.mapBindings(bindingComponentRef, view, 2, null, null);
        (this.rootLayout = (LinearLayout) l[0]).setTag(null);
        (this.titleView = (TextView) l[1]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets ViewDataBinding find this
        // instance from the view later.
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means bits set while this pass runs are kept for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer backgroundColor = this.backgroundColor;
        final PlaybackSessionViewModel viewModel = this.viewModel;
        // Bits 0x2/0x8 cover the background color, 0x1/0x4/0x8 the view model text.
        final long backgroundDirty = 0xaL & dirtyFlags;
        // Example: after setViewModel alone the flags are 0x4, so textDirty is 0x4 and
        // backgroundDirty is 0, and only the text is refreshed.
        final long textDirty = dirtyFlags & 0xdL;
        String text = null;
        if (textDirty != 0L) {
            final LiveData textData;
            if (viewModel != null) {
                textData = viewModel.getText();
            } else {
                textData = null;
            }
            // This registers the current text data for observation, so a text change flips bit 0x1
            // through onFieldChange.
            this.updateLiveDataRegistration(0, textData);
            if (textData != null) {
                text = (String) textData.getValue();
            }
        }
        if (backgroundDirty != 0L) {
            final View rootLayout = this.rootLayout;
            final int intValue = backgroundColor;
            rootLayout.setBackground(new ColorDrawable(intValue));
        }
        if (textDirty != 0L) {
            n2_2.e(this.rootLayout, text);
            TextBindingAdapter.setTextIfChanged(this.titleView, text);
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
            // Bit 0x8 is included in both masks of executeBindings, so a full rebind refreshes the color and the
            // text together.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;

        // Only local field 0 is observed, which is the text LiveData registered in
        // executeBindings. A change with fieldId 0 sets bit 0x1, so the next pass rereads the
        // text.
        if (localFieldId != 0) return false;
        final LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        boolean b;
        // Variable ids 1 and 13 must match the ids passed to notifyPropertyChanged in the setters below.
        if (1 == variableId) {
            this.setBackgroundColor((Integer)o);
            b = true;
        }
        else if (13 == variableId) {
            this.setViewModel((PlaybackSessionViewModel)o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void setBackgroundColor(final Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }
    
    @Override
    public final void setViewModel(final PlaybackSessionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
}
