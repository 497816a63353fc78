/*
 * Fills the all-in-one renewal offer card from an AllInOneRenewalOfferUIModel. It formats the
 * sticker, download speed and contract duration strings from resources and shows the monthly cost
 * and discount texts. It also applies the card progress and container alpha floats through
 * ProductHelper and wires the open-offer button to the onOfferClick callback. setVariable stores
 * each value, sets its dirty bit under the object's lock and requests a rebind; executeBindings
 * takes and clears the bits in one step and updates only the affected views. Clicks come back
 * through onClick, which reads the callback current at click time.
 */
package nl.fennotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.runtime.n2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import text.TextBindingAdapter;

import helpers.ProductHelper;

import nl.fennotec.app.R;
import nl.fennotec.app.presentation.renewal.allinone.model.AllInOneRenewalOfferUIModel;

import kotlin.jvm.functions.Function0;

import callback.OnClickListener;

import soup.neumorphism.NeumorphCardView;

public class ViewAllInOneRenewalOfferBindingImpl extends ViewAllInOneRenewalOfferBinding implements OnClickListener.Listener
{
    /**
     * Maps the two guide ids to slots 9 and 10, the last two of the 11 slots that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final OnClickListener clickListener;
    public final TextView contractDurationView;
    /**
     * Bit 0x1 marks a new uiModel, 0x2 containerAlpha, 0x4 onOfferClick, 0x8 cardProgress and 0x10
     * a full invalidation.
     */
    public long dirtyFlags;
    public final TextView descriptionView;
    public final TextView megabitView;
    public final TextView priceView;
    public final TextView stickerView;
    
    static {
        sViewsWithIds.put(R.id.most_chosen_start_guide, 9);
        sViewsWithIds.put(R.id.most_chosen_end_guide, 10);
    }
    
    public ViewAllInOneRenewalOfferBindingImpl(final DataBindingComponent bindingComponentRef, final View view) {
        this(bindingComponentRef, view, ViewDataBinding.mapBindings(bindingComponentRef, view, 11, null, ViewAllInOneRenewalOfferBindingImpl.sViewsWithIds));
    }
    
    private ViewAllInOneRenewalOfferBindingImpl(final DataBindingComponent bindingComponentRef, final View view, final Object[] l) {
        // Slots: 0 root, 1 card, 2 contract duration, 3 megabit, 4 description, 5 open-offer
        // button, 6 container, 7 sticker, 8 price, and 9 and 10 the two Space guides, which are
        // read but not stored.
        super(bindingComponentRef, view, (NeumorphCardView)l[1], (LinearLayout)l[6], (Button)l[5]);
        this.dirtyFlags = -1L;
        final Space space = (Space)l[10];
        final Space space2 = (Space)l[9];
        this.card.setTag(null);
        this.container.setTag(null);
        ((ConstraintLayout)l[0]).setTag(null);
        (this.contractDurationView = (TextView)l[2]).setTag(null);
        (this.megabitView = (TextView)l[3]).setTag(null);
        (this.descriptionView = (TextView)l[4]).setTag(null);
        (this.stickerView = (TextView)l[7]).setTag(null);
        (this.priceView = (TextView)l[8]).setTag(null);
        this.openOfferButton.setTag(null);
        view.setTag(R.id.dataBinding, (Object)this);
        // A single listener with id 1 forwards clicks to onClick; executeBindings attaches it to
        // the button only when bit 0x10 is set.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void onClick(final int n) {
        // Because the field is read at click time, a callback set later takes effect without a
        // rebind, and no mask in executeBindings includes bit 0x4.
        final Function0 onOfferClick = this.onOfferClick;
        final boolean b = onOfferClick != null;
        if (b) {
            onOfferClick.invoke();
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AllInOneRenewalOfferUIModel uiModel = this.uiModel;
        final Float containerAlpha = this.containerAlpha;
        final Float cardProgress = this.cardProgress;
        // Example: setVariable(7, model) leaves the flags at 0x1, so modelDirty is 0x1 while the
        // 0x12, 0x18 and 0x10 tests are all zero. Only the model-driven block runs.
        final long modelDirty = 0x11L & dirtyFlags;
        Integer discountDurationMonths = null;
        String totalMonthlyCosts;
        String discount;
        String stickerText;
        String megabitText;
        String contractDurationText;
        if (modelDirty != 0L) {
            Integer maximumDownloadSpeed;
            int contractDurationMonths;
            if (uiModel != null) {
                discountDurationMonths = uiModel.getDiscountDurationMonths();
                maximumDownloadSpeed = uiModel.getMaximumDownloadSpeed();
                totalMonthlyCosts = uiModel.getTotalMonthlyCosts();
                discount = uiModel.getDiscount();
                contractDurationMonths = uiModel.getContractDurationMonths();
            } else {
                // With a null uiModel the three strings are still formatted, using 0 months for
                // the contract and null arguments for the sticker and speed.
                contractDurationMonths = 0;
                maximumDownloadSpeed = null;
                totalMonthlyCosts = null;
                discount = null;
            }
            stickerText = this.stickerView.getResources().getString(R.string.all_in_one_renewal_sticker_body, discountDurationMonths);
            megabitText = this.megabitView.getResources().getString(R.string.megabit_per_second, maximumDownloadSpeed);
            contractDurationText = this.contractDurationView.getResources()
                    .getString(R.string.all_in_one_renewal_contract_month_duration, Integer.valueOf(contractDurationMonths));
        } else {
            contractDurationText = null;
            megabitText = null;
            totalMonthlyCosts = null;
            discount = null;
            stickerText = null;
        }
        final long alphaDirty = 0x12L & dirtyFlags;
        // Example: setVariable(3, 0.5f) leaves the flags at 0x8, so only this test is nonzero and
        // only the card receives the new progress.
        if ((0x18L & dirtyFlags) != 0x0L) {
            ProductHelper.setFloat(this.card, cardProgress);
        }
        if (alphaDirty != 0x0L) {
            ProductHelper.setFloat(this.container, containerAlpha);
        }
        if (modelDirty != 0x0L) {
            n2_2.e(this.container, discountDurationMonths);
            TextBindingAdapter.setTextIfChanged(this.contractDurationView, contractDurationText);
            TextBindingAdapter.setTextIfChanged(this.megabitView, megabitText);
            TextBindingAdapter.setTextIfChanged(this.descriptionView, totalMonthlyCosts);
            TextBindingAdapter.setTextIfChanged(this.stickerView, stickerText);
            TextBindingAdapter.setTextIfChanged(this.priceView, discount);
        }
        // Bit 0x10 is set only by invalidateAll, so the listener is attached on the first pass
        // after construction and after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.openOfferButton.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable ids are 7 for uiModel, 2 for containerAlpha, 9 for onOfferClick and 3 for
        // cardProgress; any other id returns false and changes nothing. Each branch casts o first,
        // so a value of the wrong type throws ClassCastException before any state changes.
        if (7 == n) {
            this.uiModel = (AllInOneRenewalOfferUIModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        }
        if (2 == n) {
            this.containerAlpha = (Float)o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
            return true;
        }
        if (9 == n) {
            this.onOfferClick = (Function0)o;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
            return true;
        }
        if (3 != n)
            return false;
        this.cardProgress = (Float)o;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
        return true;
    }
}
