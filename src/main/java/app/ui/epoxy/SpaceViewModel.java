/*
 * Epoxy-style list model for a FixedHeightView spacer whose height comes from one int field.
 * Unlike the text models it has no required value: c() adds it to the controller without any
 * check, and height stays 0 until useSpacing16 stores the spacing dimension resource id. A full
 * bind (g) always passes the height to the view; a bind against a previous SpaceViewModel (f)
 * passes it only when the ints differ. equals and hashCode use the same int, so spacers with
 * different heights compare as different.
 */
package app.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;

import nl.fennotec.app.R;

public final class SpaceViewModel extends u_2 implements y_2<FixedHeightView> {
    /**
     * Stays 0 until useSpacing16 runs; a model bound without it passes 0 to setHeight.
     */
    public int height = 0;

    @Override // com.airbnb.epoxy.u_2
    public void c(p_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override // com.airbnb.epoxy.u_2
    public int l() {
        return 0;
    }

    @Override // com.airbnb.epoxy.u_2
    public void t(Object view) {
    }

    public SpaceViewModel useSpacing16() {
        q();
        // Stores the resource id itself, not a pixel size, and that id is what setHeight later
        // receives.
        this.height = R.dimen.spacing_16;
        return this;
    }

    @Override // com.airbnb.epoxy.u_2
    public u_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override // com.airbnb.epoxy.u_2
    public void f(u_2 previousModel, Object view) {
        FixedHeightView fixedHeightView = (FixedHeightView) view;
        // A previous model of another type, or null, has no height to compare, so the height is
        // always set.
        if (!(previousModel instanceof SpaceViewModel)) {
            fixedHeightView.setHeight(this.height);
            return;
        }
        int height = this.height;
        // Plain int comparison: an unchanged id skips setHeight, e.g. two spacers both holding the
        // spacing_16 id.
        if (height != ((SpaceViewModel) previousModel).height) {
            fixedHeightView.setHeight(height);
        }
    }

    @Override // com.airbnb.epoxy.u_2
    public void g(Object view) {
        ((FixedHeightView) view).setHeight(this.height);
    }

    @Override // com.airbnb.epoxy.u_2
    public int k(int spanCount) {
        return spanCount;
    }

    @Override // com.airbnb.epoxy.y_2
    public void a(Object view, int position) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override // com.airbnb.epoxy.y_2
    public void b(int position, Object view) {
        u(position, "The model was changed during the bind call.");
    }

    @Override // com.airbnb.epoxy.u_2
    public View i(RecyclerView parent) {
        FixedHeightView fixedHeightView = new FixedHeightView(parent.getContext());
        // -2 is WRAP_CONTENT for both width and height, unlike the full-width text models.
        fixedHeightView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return fixedHeightView;
    }

    @Override // com.airbnb.epoxy.u_2
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpaceViewModel) || !super.equals(obj)) {
            return false;
        }
        SpaceViewModel other = (SpaceViewModel) obj;
        // Height is the only field compared beyond what super.equals checks.
        return this.height == other.height;
    }

    @Override // com.airbnb.epoxy.u_2
    public String toString() {
        return "SpaceViewModel_{height_Int=" + this.height + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.u_2
    public int j() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.u_2
    public int hashCode() {
        // For a base hash of 1 the zero terms give 31^5 = 28629151, and the height is added last,
        // so a height of 0 leaves exactly 28629151.
        return ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31 + this.height;
    }
}
