/*
 * Models a list item bound to the view_all_in_one_renewal_loading layout through data binding,
 * carrying no data fields of its own. Binding has nothing to push: z is empty, and A only checks
 * the previous model's type. j supplies the layout, and c adds the model to the collector before
 * handing the collector to inherited d. The a and b methods pass the position to inherited u along
 * with a message naming the bind stage.
 */
package nl.fennotec.app;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.j_2.a_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;

public final class AllInOneRenewalLoadingModel extends j_2 implements y_2<a_2> {

    @Override
    public void A(ViewDataBinding dataBinding, u_2 previousModel) {
        if (!(previousModel instanceof AllInOneRenewalLoadingModel)) {
            return;
        }
        AllInOneRenewalLoadingModel that = (AllInOneRenewalLoadingModel) previousModel;
    }

    /**
     * Passes the fixed string LOADING_VIEW_ID to inherited n and returns this so calls can be
     * chained.
     */
    public AllInOneRenewalLoadingModel withLoadingId() {
        n("LOADING_VIEW_ID");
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

        if (!(o instanceof AllInOneRenewalLoadingModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        AllInOneRenewalLoadingModel that = (AllInOneRenewalLoadingModel) o;

        return true;
    }

    /**
     * Each zero term only multiplies by 31, so the result is super.hashCode() times 923521 (31 to
     * the fourth), wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        return "ViewAllInOneRenewalLoadingBindingModel_{}" + super.toString();
    }

    @Override
    public int j() {
        return R.layout.view_all_in_one_renewal_loading;
    }

    @Override
    public u_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override public void t(Object object) {
        super.B((a_2) object);
    }

    @Override
    public void t(s_2 holder) {
        super.B((a_2) holder);
    }

    @Override
    public void z(ViewDataBinding dataBinding) {
    }
}
