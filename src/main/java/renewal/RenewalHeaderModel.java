/*
 * Epoxy model that shows one RenewalView built in code, spanning the full row width, and feeds it
 * a RenewalHeaderUIModel through setAddress. g binds the address unconditionally. f compares with
 * the previous model and calls setAddress only when the address differs or the previous model is
 * of another type. c registers the model with a controller and then rejects it if bit 0 of
 * requiredFields is unset. equals and hashCode both include address on top of the superclass
 * state.
 */
package renewal;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.renewal.RenewalHeaderUIModel;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;

import java.util.BitSet;

public final class RenewalHeaderModel extends u_2 implements y_2<RenewalView> {
    public RenewalHeaderModel() {
        super();

    }

    @Override
    public final void a(Object model, int position) {
        this.u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object model) {
        this.u(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(p_2 controller) {
        // Registration happens before the check, so the model is already added when the
        // IllegalStateException is thrown.
        controller.addInternal(this);
        this.d(controller);
        BitSet valid = this.requiredFields;
        if (!valid.get(0)) {
            throw new IllegalStateException("A value is required for setAddress");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RenewalHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RenewalHeaderModel other = (RenewalHeaderModel) o;
        RenewalHeaderUIModel address = this.address;
        RenewalHeaderUIModel otherAddress = other.address;
        if (address != null ? !address.equals(otherAddress) : otherAddress != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(u_2 previousModel, Object view) {
        RenewalView renewalView = (RenewalView)view;
        // A previous model of another type has no comparable address, so the address is always set
        // in that case.
        if (!(previousModel instanceof renewal.RenewalHeaderModel)) {
            renewalView.setAddress(this.address);
        }
        else {
            RenewalHeaderUIModel address = this.address;
            RenewalHeaderUIModel previousAddress = ((RenewalHeaderModel)previousModel).address;
            if ((address != null) ? !address.equals(previousAddress) : previousAddress != null) {
                renewalView.setAddress(this.address);
            }
        }
    }

    @Override
    public final void g(Object view) {
        ((RenewalView)view).setAddress(this.address);
    }

    @Override
    public final int hashCode() {
        // The four zero terms only multiply, so the value is the superclass hash times 31 to the
        // fifth power; a null address then adds 0.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        RenewalHeaderUIModel address = this.address;
        return result + (address != null ? address.hashCode() : 0);
    }

    @Override
    public final View i(RecyclerView parent) {
        RenewalView renewalView = new RenewalView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        renewalView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return ((View)renewalView);
    }

    @Override
    public final int j() {
        // The view is created in code by i, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int k(int totalSpanCount) {
        // Returning the full span count makes the header take a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public final int l() {
        return 0;
    }

    @Override
    public final u_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void t(Object view) {
    }

    @Override
    public final String toString() {
        return "RenewalHeaderViewModel_{address_RenewalHeaderUIModel=" + this.address + "}" + super.toString();
    }

    public RenewalHeaderUIModel address;
    /**
     * Holds one bit; index 0 stands for address and is checked by c.
     */
    public final BitSet requiredFields = new BitSet(1);

}
