/*
 * Concrete binding for the dashboard fragment. It maps the view tree, including the layout_news
 * include, into nine slots and forwards the owner variable to the included binding. setOwner,
 * invalidateAll and the change callback from layoutNews each set a bit in dirtyFlags.
 * executeBindings then applies those bits to layoutNews and runs that child's own pending
 * bindings. The child's lifecycle owner, pending state and invalidation follow this binding's.
 */
package nl.fennotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

import viewmodel.PlaybackSessionViewModel;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.widget.SavingMotionLayout;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    /**
     * Entry 0 describes the includes inside the view at slot 0, the root: a single layout_news
     * include, whose binding is placed in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] layoutNames = { "layout_news" };
        int[] layoutIndexes = { 1 };
        int[] layoutIds = { R.layout.layout_news };
        sIncludes.layouts[0] = layoutNames;
        sIncludes.indexes[0] = layoutIndexes;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_background, 2);
        sViewsWithIds.put(R.id.header_container, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.combined_discount, 5);
        sViewsWithIds.put(R.id.header_divider, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    public FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 the included news binding, and 2 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[4]
            , (SavingMotionLayout) bindings[0]
            , (LayoutNewsBinding) bindings[1]
            , (TabLayout) bindings[7]
            , (View) bindings[2]
            , (ViewPager) bindings[8]
            );
        // Type checks for the views that are not kept in fields.
        LinearLayout headerContainer = (LinearLayout) bindings[3];
        this.motionLayout.setTag(null);
        // The included layout's binding points back to this one.
        ViewDataBinding newsBinding = this.layoutNews;
        if (newsBinding != null) {
            setContainedBinding(newsBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlaybackSessionViewModel owner = mOwner;
        // Bit 0x4 is set only by invalidateAll, so the background colour is applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutNews.setBackgroundColor(getRoot().getContext().getColor(R.color.lighter_primary_blue));
        }
        // 0x6 covers a new owner (0x2) and a full rebind (0x4), so the child gets the owner on the
        // first bind and after each setOwner. Example: setOwner alone leaves 0x2, and 0x2 & 0x6 is
        // 2, so only this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutNews.setViewModel(owner);
        }
        // Runs the child's pending bindings in this same pass, after it has received the owner.
        executeBindingsOn(this.layoutNews);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (layoutNews.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child too keeps both bindings fully dirty after invalidateAll.
        layoutNews.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangelayoutNews((LayoutNewsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this binding dirty, by setting bit 0x1, which executeBindings does not
     * test. Other field ids return false.
     */
    private boolean onChangelayoutNews(LayoutNewsBinding LayoutNews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the owner variable id, matching notifyPropertyChanged(6) in setOwner.
        if (6 == variableId) {
            setOwner((PlaybackSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setOwner(PlaybackSessionViewModel Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass the new owner to layoutNews.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, after the superclass has stored it.
        layoutNews.setLifecycleOwner(lifecycleOwner);
    }
}
