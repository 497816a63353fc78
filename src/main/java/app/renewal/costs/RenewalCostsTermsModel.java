/*
 * Epoxy model that builds a RenewalCostsTermsView in code and pushes two properties to it: the
 * offer terms and the terms-checked callback. costsTerms is required, since its setter rejects
 * null and c throws if it was never set. When a bound model is replaced, f pushes only the
 * properties that differ from the previous model. The callback is compared only by whether it is
 * null, in f, equals and hashCode alike.
 */
package app.renewal.costs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;

import ei.Unit;

import java.util.BitSet;

import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg;

import oi.Function1;

public final class RenewalCostsTermsModel
        extends u_2
        implements y_2<RenewalCostsTermsView> {

    /**
     * Bit 0 is set by setCostsTerms and is read by c to confirm that the required terms were
     * assigned.
     */
    public final BitSet assignedFields = new BitSet(2);
    /**
     * Only its presence or absence counts toward equality and rebinding, so replacing one non-null
     * callback with another neither changes equals nor reaches an already bound view through f.
     */
    public Function1<? super Boolean, Unit> onTermsChecked;
    public RenewalCostsOfferArg costsTerms;

    public RenewalCostsTermsModel() {
        this.onTermsChecked = null;
    }

    @Override
    public final void a(Object object, int i) {
        // Forwards the index with a message about a change between being added and being bound.
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object object) {
        // Forwards the index with a message about a change during binding.
        u(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(final EpoxyController controller) {
        // The model is added to the controller and passed to d before the terms check runs, so a
        // missing value is reported only after registration.
        controller.addInternal(this);
        d(controller);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setCostsTerms");
        }
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RenewalCostsTermsModel)) {
            return false;
        }
        if (super.equals(object)) {
            final RenewalCostsTermsModel renewalCostsTermsModel = (RenewalCostsTermsModel) object;
            renewalCostsTermsModel.getClass();
            final RenewalCostsOfferArg renewalCostsOfferArg = this.costsTerms;
            RenewalCostsOfferArg renewalCostsOfferArg2 = renewalCostsTermsModel.costsTerms;
            // Null-safe comparison: both null counts as equal, and otherwise equals on this
            // model's terms decides.
            if ((renewalCostsOfferArg != null) ? !renewalCostsOfferArg.equals(renewalCostsOfferArg2) : (renewalCostsOfferArg2 != null)) {
                return false;
            }
            // Models match when both callbacks are null or both are non-null, whatever functions
            // they actually hold.
            return (onTermsChecked == null) == (renewalCostsTermsModel.onTermsChecked == null);
        }
        return false;
    }

    @Override
    public final void f(final u_2 previousModel, final Object object) {
        final RenewalCostsTermsView renewalCostsTermsView = (RenewalCostsTermsView) object;
        // With no previous model of this type there is nothing to diff against, so both properties
        // are pushed, just as in g.
        if (!(previousModel instanceof RenewalCostsTermsModel)) {
            renewalCostsTermsView.setOnTermsChecked(onTermsChecked);
            renewalCostsTermsView.setCostsTerms(costsTerms);
            return;
        }
        final RenewalCostsTermsModel renewalCostsTermsModel = (RenewalCostsTermsModel) previousModel;
        // The callback is re-sent only when its nullness changes; for example, going from one
        // non-null lambda to a different non-null lambda leaves the view's old lambda in place.
        if ((onTermsChecked == null) != (renewalCostsTermsModel.onTermsChecked == null)) {
            renewalCostsTermsView.setOnTermsChecked(onTermsChecked);
        }
        final RenewalCostsOfferArg renewalCostsOfferArg = costsTerms;
        RenewalCostsOfferArg renewalCostsOfferArg2 = renewalCostsTermsModel.costsTerms;
        // The terms are pushed only when they are not equal to the previous model's terms, using
        // the same null-safe rule as equals.
        if ((renewalCostsOfferArg != null) ? !renewalCostsOfferArg.equals(renewalCostsOfferArg2) : (renewalCostsOfferArg2 != null)) {
            renewalCostsTermsView.setCostsTerms(costsTerms);
        }
    }

    @Override
    public final void g(final Object object) {
        // Full bind that always pushes both properties, whatever the view held before.
        final RenewalCostsTermsView renewalCostsTermsView = (RenewalCostsTermsView) object;
        renewalCostsTermsView.setOnTermsChecked(onTermsChecked);
        renewalCostsTermsView.setCostsTerms(costsTerms);
    }

    @Override
    public final int hashCode() {
        int n = super.hashCode() * 31;
        final RenewalCostsOfferArg renewalCostsOfferArg = costsTerms;
        // Four fixed zero terms sit between the superclass hash and the terms hash, and the
        // callback adds 1 only when present. Example: with a superclass hash of 1, null terms and
        // a callback set, n is 31, then 31*31*31*31*31 gives 28629151, times 31 gives 887503681,
        // plus 1 gives 887503682.
        return (((((n + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + ((renewalCostsOfferArg != null) ? renewalCostsOfferArg.hashCode() : 0)) * 31
                + ((onTermsChecked != null) ? 1 : 0);
    }

    @Override
    public final View i(final RecyclerView recyclerView) {
        final RenewalCostsTermsView renewalCostsTermsView = new RenewalCostsTermsView(recyclerView.getContext());
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the row fills the list width
        // and sizes to its content.
        renewalCostsTermsView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return renewalCostsTermsView;
    }

    @Override
    public final int j() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int k(final int n) {
        // Returns the argument unchanged.
        return n;
    }

    @Override
    public final int l() {
        return 0;
    }

    @Override
    public final u_2 m(final long n) {
        // Delegates to the superclass with the id, then returns this same instance so calls can be
        // chained.
        super.m(n);
        return this;
    }

    /**
     * Sets the view's callback to null, so the view keeps no reference to this model's callback
     * afterwards.
     */
    @Override
    public final void t(final Object object) {
        ((RenewalCostsTermsView) object).setOnTermsChecked(null);
    }

    @Override
    public final String toString() {
        return "RenewalCostsTermsViewModel_{costsTerms_RenewalCostsOfferArg=" + costsTerms + "}" + super.toString();
    }

    /**
     * A null argument throws IllegalArgumentException before any state changes; otherwise bit 0 is
     * set and q runs before the new terms are stored.
     */
    public final RenewalCostsTermsModel setCostsTerms(final RenewalCostsOfferArg renewalCostsOfferArg) {
        if (renewalCostsOfferArg != null) {
            assignedFields.set(0);
            q();
            costsTerms = renewalCostsOfferArg;
            return this;
        }
        throw new IllegalArgumentException("costsTerms cannot be null");
    }
    public final RenewalCostsTermsModel setTermsId() {
        // Passes the fixed string TERMS_ID to n, so each model built this way gets the same
        // identifier.
        n("TERMS_ID");
        return this;
    }
    /**
     * Unlike setCostsTerms, this accepts null and leaves assignedFields untouched; q is called
     * before the callback is stored.
     */
    public final RenewalCostsTermsModel setOnTermsChecked2(final Function1 function1) {
        q();
        onTermsChecked = function1;
        return this;
    }
}
