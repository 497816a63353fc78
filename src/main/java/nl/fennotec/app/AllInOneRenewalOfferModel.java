/*
 * Models a list item bound to the view_all_in_one_renewal_offer layout. It carries an offer, two
 * horizontal bias values and a select callback, handed to the binding under ids 7, 3, 2 and 9. z
 * pushes all four and throws IllegalStateException when q returns false for any of them. A pushes
 * only the fields that differ from a previous model of the same class, and falls back to z
 * otherwise. equals, hashCode and both binding methods all cover the same four fields, so a field
 * added here must be added to each of them.
 */
package nl.fennotec.app;

import androidx.databinding.ViewDataBinding;

import callbacks.Callback;

import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.j_2.a_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;

import nl.fennotec.app.presentation.renewal.allinone.model.AllInOneRenewalOfferUIModel;

import selection.SelectClickCallback;

public final class AllInOneRenewalOfferModel extends j_2 implements y_2<a_2> {

    public AllInOneRenewalOfferUIModel offer;
    public Float horizontalBias;
    public Float discountHorizontalBias;
    /**
     * Typed as Callback while setOnSelectClick accepts a SelectClickCallback, so that type must be
     * assignable to Callback.
     */
    public Callback onSelectClick;

    @Override
    public void A(ViewDataBinding dataBinding, u_2 previousModel) {
        // A previous model of another class gives nothing to compare against, so all four
        // variables are bound through z, which may throw.
        if (!(previousModel instanceof AllInOneRenewalOfferModel)) {
            z(dataBinding);
            return;
        }
        AllInOneRenewalOfferModel that = (AllInOneRenewalOfferModel) previousModel;
        // Rebinds offer only when exactly one side is null or equals reports a difference, so an
        // unchanged offer costs no binding call.
        if ((offer == null) != (that.offer == null) || (offer != null && !offer.equals(that.offer))) {
            dataBinding.q(7, offer);
        }
        // Example: 0.5f against a previous 0.5f is skipped, while null against 0.5f calls q(3,
        // null). Float.equals, unlike ==, treats 0.0f and -0.0f as different, so that change also
        // rebinds.
        if ((horizontalBias == null) != (that.horizontalBias == null) || (horizontalBias != null && !horizontalBias.equals(that.horizontalBias))) {
            dataBinding.q(3, horizontalBias);
        }
        if ((discountHorizontalBias == null) != (that.discountHorizontalBias == null) || (discountHorizontalBias != null && !discountHorizontalBias.equals(that.discountHorizontalBias))) {
            dataBinding.q(2, discountHorizontalBias);
        }
        if ((onSelectClick == null) != (that.onSelectClick == null) || (onSelectClick != null && !onSelectClick.equals(that.onSelectClick))) {
            dataBinding.q(9, onSelectClick);
        }
    }

    public AllInOneRenewalOfferModel setDiscountHorizontalBias(Float discountHorizontalBias) {
        // Each setter calls inherited q() before assigning and then returns this for chaining; a
        // null argument is stored as is.
        q();
        this.discountHorizontalBias = discountHorizontalBias;
        return this;
    }

    public AllInOneRenewalOfferModel setOffer(AllInOneRenewalOfferUIModel offer) {
        q();
        this.offer = offer;
        return this;
    }

    public AllInOneRenewalOfferModel setOnSelectClick(SelectClickCallback onSelectClick) {
        q();
        this.onSelectClick = onSelectClick;
        return this;
    }

    @Override
    public void a(Object object, int position) {
        a_2 holder = (a_2)object;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void b(int position, Object object) {
        a_2 holder = (a_2)object;
        u(position, "The model was changed during the bind call.");
    }

    @Override
    public void c(p_2 modelCollector) {
        modelCollector.addInternal(this);
        d(modelCollector);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AllInOneRenewalOfferModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        AllInOneRenewalOfferModel that = (AllInOneRenewalOfferModel) o;

        // Two nulls match and null against non-null does not; otherwise the field's own equals
        // decides.
        if (offer != null ? !offer.equals(that.offer) : that.offer != null) {
            return false;
        }
        if (horizontalBias != null ? !horizontalBias.equals(that.horizontalBias) : that.horizontalBias != null) {
            return false;
        }
        if (discountHorizontalBias != null ? !discountHorizontalBias.equals(that.discountHorizontalBias) : that.discountHorizontalBias != null) {
            return false;
        }
        if (onSelectClick != null ? !onSelectClick.equals(that.onSelectClick) : that.onSelectClick != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms scale super.hashCode() by 923521 before the field hashes are folded
        // in, with null fields adding 0.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (offer != null ? offer.hashCode() : 0);
        result = 31 * result + (horizontalBias != null ? horizontalBias.hashCode() : 0);
        result = 31 * result + (discountHorizontalBias != null ? discountHorizontalBias.hashCode() : 0);
        result = 31 * result + (onSelectClick != null ? onSelectClick.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists offer and both bias values; onSelectClick is not included in the text.
        return "ViewAllInOneRenewalOfferBindingModel_{"
                + "offer="
                + offer
                + ", horizontalBias="
                + horizontalBias
                + ", discountHorizontalBias="
                + discountHorizontalBias
                + "}"
                + super.toString();
    }

    @Override
    public int j() {
        return R.layout.view_all_in_one_renewal_offer;
    }

    @Override
    public u_2 m(long id) {
        super.m(id);
        return this;
    }

    /**
     * Both t overloads cast their argument to a_2 before calling inherited B, so a holder of any
     * other type throws ClassCastException.
     */
    @Override public void t(Object object) {
        super.B((a_2) object);
    }

    @Override
    public void t(s_2 holder) {
        super.B((a_2) holder);
    }

    @Override
    public void z(ViewDataBinding dataBinding) {
        // Bindings are set in the order 7, 3, 2, 9; the first id that q rejects throws, and the
        // later ones are not attempted.
        if (!dataBinding.q(7, offer)) {
            throw new IllegalStateException("The attribute offer was defined in your data binding model "            + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found "            + "in the layout.");
        }
        if (!dataBinding.q(3, horizontalBias)) {
            throw new IllegalStateException("The attribute horizontalBias was defined in your data binding model "            + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found "            + "in the layout.");
        }
        if (!dataBinding.q(2, discountHorizontalBias)) {
            throw new IllegalStateException("The attribute discountHorizontalBias was defined in your data binding "            + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not "            + "found in the layout.");
        }
        if (!dataBinding.q(9, onSelectClick)) {
            throw new IllegalStateException("The attribute onSelectClick was defined in your data binding model "            + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found "            + "in the layout.");
        }
    }
}
