/*
 * Concrete binding for the sweater campaign screen. It maps the inflated view tree into an array,
 * keeps the two buttons, and turns their clicks into calls on the current
 * SweaterCampaignViewModel. The constructor creates two OnClickListener objects, each given this
 * binding and a source id, 1 or 2, that matches a case in onClick. It then calls invalidateAll, so
 * the first executeBindings attaches those listeners to the buttons. dirtyFlags is read and
 * written under the object's lock.
 */
package nl.fennotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import callback.OnClickListener;

import nl.fennotec.app.R;
import nl.fennotec.app.presentation.dashboard.energy.sweater.SweaterCampaignViewModel;
import nl.fennotec.app.presentation.dashboard.energy.sweater.SweaterDismissAction;

public class ActivitySweaterCampaignBindingImpl extends ActivitySweaterCampaignBinding implements OnClickListener.Listener {

    /**
     * Maps each id-only view to its slot in the bindings array. Slots 3 to 18 come from here;
     * slots 0 to 2, used for the root layout and the two buttons, are not in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.header_divider, 4);
        sViewsWithIds.put(R.id.header_logo, 5);
        sViewsWithIds.put(R.id.summary_title, 6);
        sViewsWithIds.put(R.id.summary, 7);
        sViewsWithIds.put(R.id.summary_subtitle, 8);
        sViewsWithIds.put(R.id.summary_divider, 9);
        sViewsWithIds.put(R.id.prizes_summary_container, 10);
        sViewsWithIds.put(R.id.campaign_expectation_title, 11);
        sViewsWithIds.put(R.id.expected_item_one_check, 12);
        sViewsWithIds.put(R.id.expected_item_one, 13);
        sViewsWithIds.put(R.id.expected_item_two_check, 14);
        sViewsWithIds.put(R.id.expected_item_two, 15);
        sViewsWithIds.put(R.id.expected_item_three_check, 16);
        sViewsWithIds.put(R.id.expected_item_three, 17);
        sViewsWithIds.put(R.id.prizes, 18);
    }
    // listeners
    public final OnClickListener mboundView1;
    /**
     * Both listeners are built once in the constructor, and onClick tells them apart only by the
     * source id they were given.
     */
    public final OnClickListener mboundView2;

    public ActivitySweaterCampaignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the array size, covering slots 0 to 18, the highest index used by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivitySweaterCampaignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageButton) bindings[1]
            , (Button) bindings[2]
            );
        // Type checks for the views that are not kept in fields.
        TextView campaignExpectationTitle = (TextView) bindings[11];
        TextView expectedItemOne = (TextView) bindings[13];
        ImageView expectedItemOneCheck = (ImageView) bindings[12];
        TextView expectedItemThree = (TextView) bindings[17];
        ImageView expectedItemThreeCheck = (ImageView) bindings[16];
        TextView expectedItemTwo = (TextView) bindings[15];
        ImageView expectedItemTwoCheck = (ImageView) bindings[14];
        ImageView header = (ImageView) bindings[3];
        ImageView headerDivider = (ImageView) bindings[4];
        ImageView headerLogo = (ImageView) bindings[5];
        ImageView prizes = (ImageView) bindings[18];
        ConstraintLayout prizesSummaryContainer = (ConstraintLayout) bindings[10];
        TextView summary = (TextView) bindings[7];
        ImageView summaryDivider = (ImageView) bindings[9];
        TextView summarySubtitle = (TextView) bindings[8];
        TextView summaryTitle = (TextView) bindings[6];
        this.closeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        // Stores this binding on root under R.id.dataBinding, the key the data binding library
        // uses to find a view's binding.
        root.setTag(R.id.dataBinding, this);
        this.mboundView1 = new OnClickListener(this, 1);
        this.mboundView2 = new OnClickListener(this, 2);
        // Runs last so that both listeners already exist when the requested rebind attaches them.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so no change can make this binding dirty; false reports that
        // nothing was invalidated.
        return false;
    }
    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running meanwhile sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so listeners are attached on the initial bind and never
        // rebound when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(this.mboundView1);
            this.primaryButton.setOnClickListener(this.mboundView2);
        }
    }
    // dirty flag
    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 from setViewModel is replaced by 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Source 1 is the close button, source 2 the primary button.
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // The view model is read at click time, so a click goes to whichever model was set
                // last; with none set, the click does nothing.
                SweaterCampaignViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    // Each close click sends a new SweaterDismissAction through the view model's
                    // actions.
                    SweaterDismissAction action = new SweaterDismissAction();
                    viewModel.getActions().invokeWithValue(action);
                }
                break;
            }
            case 2: {
                SweaterCampaignViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTellMeMoreClicked();
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the viewModel variable id, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false.
        if (13 == variableId) {
            setViewModel((SweaterCampaignViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SweaterCampaignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model changed, though executeBindings only reacts to bit 0x2.
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 13 changed, and then a rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
